/*
 * Serializable pair of a Place and a Route. The constructor throws if either presence bit is
 * clear, and its companion returns CsatResponseSerializer.
 */
package app.csat.response;


import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class TripSummary
{
    @NotNull
    public static final TripSummaryCompanion Companion = new TripSummaryCompanion();
    public final Place place;
    public final Route route;
    // Bits in seen mark which fields were present; both are required
    public TripSummary(final int seen, final Place place, final Route route) {
        // Seen 0x1 has place but not route: 0x1 & 0x3 = 0x1, which is not 0x3, so it throws.
        if (0x3 != (seen & 0x3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CsatResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.place = place;
        this.route = route;
    }
}
