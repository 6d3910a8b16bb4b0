/*
 * Returns the kotlinx serialization serializer held by the DeleteUserAccountRequest companion
 * object.
 */
package api;

import org.jetbrains.annotations.NotNull;

public final class OrderSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DeleteUserAccountRequest.Companion.serializer();
    }
}
