/*
 * Wraps one required Address, named order.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class OrderWrapper {
    public final Address order;
    @NotNull
    public static final ItemSerializerHolder Companion = new ItemSerializerHolder();

    public OrderWrapper(int i, Address address) {
        // Bit 0 marks order as present. With i = 0 the check fails, and the error is reported
        // against FeatureMemberItemSerializer's descriptor, which matches its Companion.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, FeatureMemberItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.order = address;
    }
}
