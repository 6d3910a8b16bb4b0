/*
 * Returns the kotlinx serialization serializer held by the MessageDto companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class RefundSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MessageDto.Companion.serializer();
    }
}
