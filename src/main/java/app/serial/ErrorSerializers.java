package app.serial;

import org.jetbrains.annotations.NotNull;

public final class ErrorSerializers {
    /**
     * Returns the shared RegionSerializer singleton; no instance is built per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return RegionSerializer.INSTANCE;
    }
}
