/*
 * Serializable holder for a list of Receipt items. It is decoded by GetPromosResponseSerializer,
 * which its companion returns. Its one list field uses an ArrayListSerializer of PromoSerializer.
 */
package app.items;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ItemList {

    @NotNull
    public static final ListHolderCompanion Companion = new ListHolderCompanion();

    public final List<Receipt> items;

    public static final KSerializer[] childSerializers = {
        new ArrayListSerializer(PromoSerializer.INSTANCE),
    };

    public ItemList(int seen, List<Receipt> items) {
        // Bit 0 of seen records that items was decoded. For example, seen = 0 fails this check and
        // raises the missing-field exception.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GetPromosResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }
}
