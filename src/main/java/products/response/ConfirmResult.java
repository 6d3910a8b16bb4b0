/*
 * Decoded confirmation result. The constructor needs every bit in mask 399. If any is absent, it
 * throws the plugin's missing-field error naming KitchenSerializer's descriptor. threeDs, pending
 * and statusText, on bits 16, 32 and 64, are optional and become null when missing. The other six
 * fields are stored as passed.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ConfirmResult {
    @NotNull
    public static final ConfirmResultCompanion Companion = new ConfirmResultCompanion();
    public final boolean completed;
    public final boolean confirmed;
    public final int retries;

    public final String sessionId;

    public final String paymentId;

    public final Boolean pending;

    public final String redirectUrl;

    public final String statusText;

    public final Boolean threeDs;

    // seen: bitmask of the fields present in the decoded input
    public ConfirmResult(int seen, boolean confirmed, String paymentId, String sessionId, String redirectUrl, Boolean threeDs, Boolean pending, String statusText, int retries, boolean completed) {
        // 399 = 1 + 2 + 4 + 8 + 128 + 256, one bit per field assigned without a test. seen = 511
        // passes, while seen = 271 fails because bit 128 is missing.
        if (399 != (seen & 399)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 399, KitchenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.confirmed = confirmed;
        this.paymentId = paymentId;
        this.sessionId = sessionId;
        this.redirectUrl = redirectUrl;
        if ((seen & 16) == 0) {
            this.threeDs = null;
        } else {
            this.threeDs = threeDs;
        }
        if ((seen & 32) == 0) {
            this.pending = null;
        } else {
            this.pending = pending;
        }
        if ((seen & 64) == 0) {
            this.statusText = null;
        } else {
            this.statusText = statusText;
        }
        // Primitive fields are required, so they are copied without a presence test and cannot be
        // null.
        this.retries = retries;
        this.completed = completed;
    }
}
