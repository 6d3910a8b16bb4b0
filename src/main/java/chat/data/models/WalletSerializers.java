/*
 * Returns the kotlinx serialization serializer held by the SendMessageResponseDto companion
 * object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class WalletSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SendMessageResponseDto.Companion.serializer();
    }
}
