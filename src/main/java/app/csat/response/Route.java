/*
 * Serializable route of origin, destination and mode strings. The constructor throws unless all
 * three presence bits are set, and its companion returns SuccessSerializer.
 */
package app.csat.response;


import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Route
{
    @NotNull
    public static final RouteCompanion Companion = new RouteCompanion();
    public final String origin;
    public final String destination;
    public final String mode;
    // Bits in seen mark which fields were present; all three are required
    public Route(final int seen, final String origin, final String destination, final String mode) {
        // For example, seen 0x5 lacks bit 1 (destination): 0x5 & 0x7 = 0x5, which is not 0x7, so
        // the missing-field exception is thrown.
        if (0x7 != (seen & 0x7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SuccessSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.origin = origin;
        this.destination = destination;
        this.mode = mode;
    }
}
