package app.serial;

import org.jetbrains.annotations.NotNull;

public final class ReportSerializers {
    /**
     * Returns the shared GetSuggestionsRequestSerializer singleton; no instance is built per call.
     */
    @NotNull
    public final wk.c_2 serializer() {
        return GetSuggestionsRequestSerializer.INSTANCE;
    }
}
