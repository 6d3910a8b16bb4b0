/*
 * Decoded card record with two required strings and an optional Boolean. Unless both low presence
 * bits are set, the constructor throws the plugin's missing-field error naming TagSerializer's
 * descriptor.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class CardInfo {
    @NotNull
    public static final CardInfoCompanion Companion = new CardInfoCompanion();

    public final String number;

    public final String expiry;

    public final Boolean verified;

    // seen: bitmask of the fields present in the decoded input
    public CardInfo(int seen, String number, String expiry, Boolean verified) {
        // Mask 3 covers number and expiry; seen = 5 fails because bit 2 is missing.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, TagSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.number = number;
        this.expiry = expiry;
        // verified is kept only when bit 4 is set and is null otherwise.
        if ((seen & 4) == 0) {
            this.verified = null;
        } else {
            this.verified = verified;
        }
    }
}
