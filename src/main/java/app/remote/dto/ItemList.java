package app.remote.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ItemList {
    public final List items;
    @NotNull
    public static final BannerSerializerHolder Companion = new BannerSerializerHolder();
    /**
     * Entry 0 pairs with items, the only field, so keep it in step if fields are added or
     * reordered.
     */
    public static final KSerializer[] $childSerializers = {new al.d_2(xk.a_2.c(FeatureMemberItemSerializer.INSTANCE), 0)};

    public ItemList(int i, List list) {
        // items is required (bit 0).
        if (1 != (i & 1)) {
            com.bumptech.glide.d_2.O1(i, 1, GeoObjectCollectionSerializer.descriptor);
            throw null;
        }
        this.items = list;
    }
}
