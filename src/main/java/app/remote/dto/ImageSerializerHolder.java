/*
 * Returns the shared CheckAddressResponseSerializer instance, the serializer exposed through
 * LinkInfo's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ImageSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return CheckAddressResponseSerializer.INSTANCE;
    }
}
