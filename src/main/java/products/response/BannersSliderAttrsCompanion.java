/*
 * serializer() returns the shared BannersSliderAttrsSerializer instance each time it is called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class BannersSliderAttrsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BannersSliderAttrsSerializer.INSTANCE;
    }
}
