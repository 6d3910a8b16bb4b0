/*
 * Decoded payment result. The constructor needs every bit of mask 383. If any is missing, it
 * throws the plugin's missing-field error naming DishesResponseDishSerializer's descriptor. Only
 * error, on bit 128, is optional and becomes null when absent. The other eight values are stored
 * as passed, including the nullable success and hint.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PaymentResult {
    @NotNull
    public static final PaymentResultCompanion Companion = new PaymentResultCompanion();
    public final int attempts;
    public final int code;

    public final ErrorInfo error;

    public final String hint;

    public final String message;

    public final String reference;
    public final Boolean success;

    public final AmountBreakdown breakdown;

    public final String timestamp;

    // seen: bitmask of the fields present in the decoded input
    public PaymentResult(int seen, int code, String message, String reference, String timestamp, AmountBreakdown breakdown, int attempts, Boolean success, ErrorInfo error, String hint) {
        // 383 = 127 + 256. seen = 255 throws because bit 256 is missing, while seen = 383 passes
        // with error null.
        if (383 != (seen & 383)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 383, DishesResponseDishSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
        this.reference = reference;
        this.timestamp = timestamp;
        this.breakdown = breakdown;
        this.attempts = attempts;
        this.success = success;
        if ((seen & 128) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        this.hint = hint;
    }
}
