package app.items;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ItemList {

    @NotNull
    public static final ListHolderCompanion Companion = new ListHolderCompanion();

    public final List items;

    /**
     * A single entry wraps PromoSerializer and is used for the items list.
     */
    public static final KSerializer[] childSerializers = {
        new al.d_2(PromoSerializer.INSTANCE, 0),
    };

    public ItemList(int seen, List items) {
        // Bit 0 marks items as present; seen 0 fails here.
        if (1 != (seen & 1)) {
            com.bumptech.glide.d_2.O1(seen, 1, GetPromosResponseSerializer.descriptor);
            throw null;
        }
        this.items = items;
    }
}
