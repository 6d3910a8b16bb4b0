package app.remote.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class TagList {
    public final List tags;
    @NotNull
    public static final ListSerializerHolder Companion = new ListSerializerHolder();
    /**
     * Entry 0 pairs with tags, the only field, so keep this array in field order.
     */
    public static final KSerializer[] $childSerializers = {new al.d_2(SuggestionsItemSerializer.INSTANCE, 0)};

    public TagList(int i, List list) {
        // tags is required: if bit 0 is clear, construction stops.
        if (1 != (i & 1)) {
            com.bumptech.glide.d_2.O1(i, 1, GetSuggestionsResponseSerializer.descriptor);
            throw null;
        }
        this.tags = list;
    }
}
