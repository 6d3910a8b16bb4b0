/*
 * Holds one required list of items, decoded through a child serializer.
 */
package app.remote.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ItemList {
    public final List items;
    @NotNull
    public static final BannerSerializerHolder Companion = new BannerSerializerHolder();
    /**
     * Elements go through a nullable FeatureMemberItemSerializer, so the list may contain null
     * entries, and code that reads items must allow for them.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(BuiltinSerializersKt.getNullable(FeatureMemberItemSerializer.INSTANCE))};

    public ItemList(int i, List list) {
        // Bit 0 marks items as present; an absent list raises a missing-field error.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, GeoObjectCollectionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = list;
    }
}
