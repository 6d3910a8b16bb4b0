/*
 * Holds nine deserialized product fields, all required, including a nested Dimensions and a list
 * of tags.
 */
package app.remote.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProductDetails {
    public final boolean inStock;
    public final boolean featured;
    public final int quantity;
    public final boolean visible;
    public final double weight;
    public final double discount;
    public final String sku;
    public final Dimensions dimensions;
    public final List tags;
    @NotNull
    public static final PriceSerializerHolder Companion = new PriceSerializerHolder();
    /**
     * There is one slot per field, in declaration order. Only slot 8, tags, needs a list
     * serializer; its elements use KitchenResponsePointSerializer, the same serializer GeoPoint
     * reports against.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(KitchenResponsePointSerializer.INSTANCE)};

    public ProductDetails(int i, boolean z, boolean z2, int i2, boolean z3, double d, double d2, String str, Dimensions dimensions, List list) {
        // 511 is the nine low bits, one per field. Leaving out tags gives i = 255, and 255 & 511 =
        // 255, so construction throws.
        if (511 != (i & 511)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 511, KitchenResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.inStock = z;
        this.featured = z2;
        this.quantity = i2;
        this.visible = z3;
        this.weight = d;
        this.discount = d2;
        this.sku = str;
        this.dimensions = dimensions;
        this.tags = list;
    }
}
