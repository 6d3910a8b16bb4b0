package analytics.dto;

import org.jetbrains.annotations.NotNull;

public final class ModelSerializers {

    /**
     * Hands back EventDtoSerializer.INSTANCE instead of building a new serializer per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return EventDtoSerializer.INSTANCE;
    }
}
