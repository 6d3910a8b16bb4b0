/*
 * Returns the kotlinx serialization serializer held by the UpdateDeviceDataRequest companion
 * object.
 */
package api;

import org.jetbrains.annotations.NotNull;

public final class ProductSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UpdateDeviceDataRequest.Companion.serializer();
    }
}
