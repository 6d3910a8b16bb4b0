/*
 * serializer() returns the shared DishBannerSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ErrorInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DishBannerSerializer.INSTANCE;
    }
}
