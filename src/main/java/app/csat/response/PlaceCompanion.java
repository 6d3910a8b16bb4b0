package app.csat.response;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PlaceCompanion
{
    /**
     * Returns the static INSTANCE rather than constructing a serializer on each call.
     */
    @NotNull
    public final Serializer serializer() {
        return QuestionSerializer.INSTANCE;
    }
}
