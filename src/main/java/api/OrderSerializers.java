package api;

import org.jetbrains.annotations.NotNull;

public final class OrderSerializers {

    /**
     * Hands back DeleteUserAccountRequestSerializer.INSTANCE instead of building a new serializer
     * per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return DeleteUserAccountRequestSerializer.INSTANCE;
    }
}
