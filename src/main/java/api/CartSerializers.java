/*
 * Returns the kotlinx serialization serializer held by the UpdateUserRequest companion object.
 */
package api;

import org.jetbrains.annotations.NotNull;

public final class CartSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UpdateUserRequest.Companion.serializer();
    }
}
