/*
 * Serializable receipt made of five strings. The constructor takes them in the order orderId,
 * currency, amount, description, status, and keeps them only when all five presence bits are set.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Receipt {
    @NotNull
    public static final ItemSerializerCompanion Companion = new ItemSerializerCompanion();

    public final String amount;
    public final String currency;
    public final String description;
    public final String orderId;
    public final String status;

    public Receipt(int seen, String orderId, String currency, String amount,
                   String description, String status) {
        // all five fields must be present
        if (31 == (seen & 31)) {
            this.orderId = orderId;
            this.currency = currency;
            this.amount = amount;
            this.description = description;
            this.status = status;
            return;
        }
        // With seen = 15, 15 & 31 = 15, which leaves bit 4 unset, so the exception reports that
        // field against the TordeLixQuestionSerializer descriptor. The throw null ends the path
        // without assigning the final fields.
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, TordeLixQuestionSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
