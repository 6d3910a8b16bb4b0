package app.csat.response;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Companion whose only job is to hand out the serializer for this type.
 */
public final class TripSummaryCompanion
{
    /**
     * Returns the static INSTANCE rather than building a new serializer per call.
     */
    @NotNull
    public final Serializer serializer() {
        return CsatResponseSerializer.INSTANCE;
    }
}
