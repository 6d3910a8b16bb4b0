/*
 * Returns the serializer from the Region companion, exposed through an instance of this holder.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public final class ErrorSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Region.Companion.serializer();
    }
}
