package api;

import org.jetbrains.annotations.NotNull;

public final class CartSerializers {

    /**
     * Hands back UpdateUserRequestSerializer.INSTANCE instead of building a new serializer per
     * call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return UpdateUserRequestSerializer.INSTANCE;
    }
}
