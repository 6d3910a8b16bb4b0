/*
 * Returns the TordeLixQuestionSerializer singleton, which Receipt.Companion exposes for Receipt.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

public final class ItemSerializerCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TordeLixQuestionSerializer.INSTANCE;
    }
}
