package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Companion3 {
    @NotNull
    public final wk.c_2 serializer() {
        return QuestionSerializer.INSTANCE;
    }
}
