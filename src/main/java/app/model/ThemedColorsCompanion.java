package app.model;

import org.jetbrains.annotations.NotNull;

import wk.c_2;

public final class ThemedColorsCompanion {

    /**
     * Returns the shared ThemedColorsSerializer instance, not a new one.
     */
    @NotNull
    public final c_2 serializer() {
        return ThemedColorsSerializer.INSTANCE;
    }
}
