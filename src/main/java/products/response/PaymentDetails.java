/*
 * Decoded payment details. token and holderName are required through mask 3, while brand (bit 4)
 * and isDefault (bit 8) fall back to null when absent. A missing required field throws the
 * plugin's missing-field error naming BadgeSerializer's descriptor.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PaymentDetails {
    @NotNull
    public static final PaymentDetailsCompanion Companion = new PaymentDetailsCompanion();

    public final String brand;

    public final Boolean isDefault;

    public final String holderName;

    public final String token;

    // seen: bitmask of the fields present in the decoded input
    public PaymentDetails(int seen, Boolean isDefault, String token, String holderName, String brand) {
        // seen = 13 (1 + 4 + 8) fails because bit 2 is missing; seen = 3 passes with brand and
        // isDefault null.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, BadgeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.holderName = holderName;
        if ((seen & 4) == 0) {
            this.brand = null;
        } else {
            this.brand = brand;
        }
        if ((seen & 8) == 0) {
            this.isDefault = null;
        } else {
            this.isDefault = isDefault;
        }
    }
}
