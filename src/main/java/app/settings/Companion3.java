/*
 * Returns the shared QuestionSerializer instance, the same object on every call.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Companion3 {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return QuestionSerializer.INSTANCE;
    }
}
