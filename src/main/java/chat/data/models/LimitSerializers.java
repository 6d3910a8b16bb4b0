/*
 * Returns the kotlinx serialization serializer held by the UnreadMessagesDto companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class LimitSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UnreadMessagesDto.Companion.serializer();
    }
}
