/*
 * Holder whose serializer() returns the shared QuestionSerializer instance used for Place.
 */
package app.csat.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PlaceCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return QuestionSerializer.INSTANCE;
    }
}
