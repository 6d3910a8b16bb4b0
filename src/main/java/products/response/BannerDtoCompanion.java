/*
 * serializer() returns the shared BannerDtoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class BannerDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BannerDtoSerializer.INSTANCE;
    }
}
