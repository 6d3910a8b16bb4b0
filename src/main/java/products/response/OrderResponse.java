/*
 * Decoded order response with thirteen fields. orderId and payments are required through mask 36.
 * If either is missing, the constructor throws the plugin's missing-field error naming
 * CategorySerializer's descriptor. Each of the other eleven fields keeps its argument only when
 * its own bit is set and is null otherwise. Those bits are 1, 2, 8, 16, then 64 up to 4096.
 * childSerializers holds list serializers only at positions 0 and 5: one over strings, one over
 * MenuItemSerializer elements.
 */
package products.response;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class OrderResponse {
    @NotNull
    public static final OrderResponseCompanion Companion = new OrderResponseCompanion();
    public static final kotlinx.serialization.KSerializer[] childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, new ArrayListSerializer(MenuItemSerializer.INSTANCE), null, null, null, null, null, null, null};

    public final Integer count;

    public final String createdAt;

    public final String currency;

    public final String customerId;

    public final GroupButton delivery;

    public final List items;

    public final String orderId;

    public final OrderDetails order;

    public final Boolean paid;

    public final List payments;

    public final String updatedAt;

    public final String comment;

    public final Long totalAmount;

    // seen: bitmask of the fields present in the decoded input
    public OrderResponse(int seen, List items, Integer count, String orderId, String customerId, OrderDetails order, List payments, String currency, String createdAt, String updatedAt, String comment, GroupButton delivery, Boolean paid, Long totalAmount) {
        // 36 = 4 + 32. seen = 4 throws because bit 32 is missing, while seen = 36 passes with
        // every optional field null.
        if (36 != (seen & 36)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 36, CategorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((seen & 2) == 0) {
            this.count = null;
        } else {
            this.count = count;
        }
        // Required field on bit 4, so it is assigned without a test once the mask check has
        // passed.
        this.orderId = orderId;
        if ((seen & 8) == 0) {
            this.customerId = null;
        } else {
            this.customerId = customerId;
        }
        if ((seen & 16) == 0) {
            this.order = null;
        } else {
            this.order = order;
        }
        // Required field on bit 32, assigned directly for the same reason as orderId.
        this.payments = payments;
        if ((seen & 64) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 128) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 256) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 512) == 0) {
            this.comment = null;
        } else {
            this.comment = comment;
        }
        if ((seen & 1024) == 0) {
            this.delivery = null;
        } else {
            this.delivery = delivery;
        }
        if ((seen & 2048) == 0) {
            this.paid = null;
        } else {
            this.paid = paid;
        }
        // 4096 is the highest bit tested, here for totalAmount.
        if ((seen & 4096) == 0) {
            this.totalAmount = null;
        } else {
            this.totalAmount = totalAmount;
        }
    }
}
