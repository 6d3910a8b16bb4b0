package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Serializers {
    /**
     * Always returns the shared SettingsSerializer.INSTANCE and never builds a new serializer.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
