package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class TransferSerializers {

    /**
     * Hands back SendMessageDtoSerializer.INSTANCE instead of building a new serializer per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return SendMessageDtoSerializer.INSTANCE;
    }
}
