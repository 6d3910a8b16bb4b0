package products.response;

import app.platform.ListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ItemsWrapper {
    @NotNull
    public static final ItemsWrapperCompanion Companion = new ItemsWrapperCompanion();
    /**
     * Decodes values as a list of DishesResponseDish entries.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {new ListSerializer(DishesResponseDishSerializer.instance, 0)};

    public final List values;

    // seen: bitmask of the fields present in the decoded input
    public ItemsWrapper(int seen, List values) {
        // Values (bit 1) is required and is copied as given, with no null default.
        if (1 != (seen & 1)) {
            com.bumptech.glide.d_2.O1(seen, 1, DishesResponseSerializer.descriptor);
            throw null;
        }
        this.values = values;
    }
}
