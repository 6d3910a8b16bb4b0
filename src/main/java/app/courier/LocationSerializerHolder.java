/*
 * Hands out the shared CourierLocationDtoSerializer instance; every call returns the same
 * INSTANCE.
 */
package app.courier;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LocationSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return CourierLocationDtoSerializer.INSTANCE;
    }
}
