package app.model;

import org.jetbrains.annotations.NotNull;

import wk.c_2;

public final class ColorsCompanion {

    @NotNull
    public final c_2 serializer() {
        // Returns the shared ButtonSerializer instance on every call.
        return ButtonSerializer.INSTANCE;
    }
}
