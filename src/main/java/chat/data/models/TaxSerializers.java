/*
 * Returns the kotlinx serialization serializer held by the MessagesResponseDto companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class TaxSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MessagesResponseDto.Companion.serializer();
    }
}
