/*
 * Holder whose serializer() returns the shared CsatResponseSerializer instance used for
 * TripSummary.
 */
package app.csat.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class TripSummaryCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return CsatResponseSerializer.INSTANCE;
    }
}
