/*
 * Returns the kotlinx serialization serializer held by the SendMessageDto companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class TransferSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SendMessageDto.Companion.serializer();
    }
}
