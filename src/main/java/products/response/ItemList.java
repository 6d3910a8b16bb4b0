/*
 * Decoded titled list. The constructor requires bit 2, which belongs to items. Without it, the
 * constructor throws the plugin's missing-field error naming RecommendationsResponseSerializer's
 * descriptor. title is optional on bit 1. childSerializers supplies an ArrayListSerializer of
 * MenuItemSerializer at position 1.
 */
package products.response;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ItemList {
    @NotNull
    public static final ItemListCompanion Companion = new ItemListCompanion();
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, new ArrayListSerializer(MenuItemSerializer.INSTANCE)};

    public final List items;

    public final String title;

    // seen: bitmask of the fields present in the decoded input
    public ItemList(int seen, String title, List items) {
        // seen = 1 throws here even though the title is present, because the required bit 2 is
        // unset.
        if (2 != (seen & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2, RecommendationsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        // Required, so items is stored without a presence test once the check above passes.
        this.items = items;
    }
}
