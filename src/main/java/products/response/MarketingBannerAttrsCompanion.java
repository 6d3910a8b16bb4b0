/*
 * serializer() returns the shared MarketingBannerAttrsSerializer instance each time it is called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class MarketingBannerAttrsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MarketingBannerAttrsSerializer.INSTANCE;
    }
}
