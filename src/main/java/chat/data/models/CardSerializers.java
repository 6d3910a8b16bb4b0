package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class CardSerializers {

    /**
     * Hands back ImageFromChatSerializer.INSTANCE instead of building a new serializer per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return ImageFromChatSerializer.INSTANCE;
    }
}
