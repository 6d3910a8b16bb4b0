package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Companion2 {
    /**
     * Always returns the shared TordeLixSerializer.INSTANCE and never builds a new serializer.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TordeLixSerializer.INSTANCE;
    }
}
