/*
 * Decoded wrapper holding one required list. childSerializers decodes that list with an
 * ArrayListSerializer over DishesResponseDishSerializer elements.
 */
package products.response;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ItemsWrapper {
    @NotNull
    public static final ItemsWrapperCompanion Companion = new ItemsWrapperCompanion();
    public static final kotlinx.serialization.KSerializer[] childSerializers = {new ArrayListSerializer(DishesResponseDishSerializer.INSTANCE)};

    public final List values;

    // seen: bitmask of the fields present in the decoded input
    public ItemsWrapper(int seen, List values) {
        // Bit 1 must be set; seen = 0 throws the missing-field error naming
        // DishesResponseSerializer's descriptor.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, DishesResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.values = values;
    }
}
