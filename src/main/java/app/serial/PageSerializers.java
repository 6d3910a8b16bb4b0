package app.serial;

import org.jetbrains.annotations.NotNull;

public final class PageSerializers {
    /**
     * Returns the shared CreateAddressRequestSerializer singleton; no instance is built per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return CreateAddressRequestSerializer.INSTANCE;
    }
}
