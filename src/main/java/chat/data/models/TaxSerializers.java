package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class TaxSerializers {

    /**
     * Hands back MessagesResponseDtoSerializer.INSTANCE instead of building a new serializer per
     * call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return MessagesResponseDtoSerializer.INSTANCE;
    }
}
