/*
 * Returns the serializer from the CreateAddressRequest companion, exposed through an instance of
 * this holder.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public final class PageSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateAddressRequest.Companion.serializer();
    }
}
