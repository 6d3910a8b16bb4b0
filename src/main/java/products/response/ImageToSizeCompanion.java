/*
 * serializer() returns the shared ImageToSizeSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ImageToSizeCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ImageToSizeSerializer.INSTANCE;
    }
}
