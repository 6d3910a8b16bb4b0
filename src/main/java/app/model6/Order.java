/*
 * Serializable order made of a Price and a Receipt. Its constructor accepts the two values only
 * when a presence bitmask marks both of them.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Order {
    @NotNull
    public static final AddressSerializerCompanion Companion = new AddressSerializerCompanion();

    public final Price price;
    public final Receipt receipt;

    public Order(int seen, Receipt receipt, Price price) {
        // both fields must be present
        if (3 == (seen & 3)) {
            this.receipt = receipt;
            this.price = price;
            return;
        }
        // With seen = 1, 1 & 3 = 1 rather than 3, so bit 1 is unset and the exception reports that
        // field as missing. The throw below only ends this path.
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, GetTordeLixResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
