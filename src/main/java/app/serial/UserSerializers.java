/*
 * Returns the serializer from the NotifyAfterKitchenReadyRequest companion, exposed through an
 * instance of this holder.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public final class UserSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NotifyAfterKitchenReadyRequest.Companion.serializer();
    }
}
