/*
 * Decoded container for a single PreviousOrdersLine. The line is kept when presence bit 1 is set
 * and is null otherwise, so no key is required.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class OptionalPayload {
    @NotNull
    public static final OptionalPayloadCompanion Companion = new OptionalPayloadCompanion();

    public final PreviousOrdersLine payload;

    // seen: bitmask of the fields present in the decoded input
    public OptionalPayload(int seen, PreviousOrdersLine payload) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, PreviousOrdersAttrsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // seen = 0 leaves payload null even if a non-null value was passed in.
        if ((seen & 1) == 0) {
            this.payload = null;
        } else {
            this.payload = payload;
        }
    }
}
