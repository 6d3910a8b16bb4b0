/*
 * Returns the kotlinx serialization serializer held by the ImageFromChat companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class CardSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ImageFromChat.Companion.serializer();
    }
}
