/*
 * Wraps one required ItemList, named catalog.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class CatalogWrapper {
    public final ItemList catalog;
    @NotNull
    public static final ShelfSerializerHolder Companion = new ShelfSerializerHolder();

    public CatalogWrapper(int i, ItemList itemList) {
        // Bit 0 marks catalog as present. With i = 0 the check fails and
        // throwMissingFieldException throws, so the throw null after it is never reached.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, GeocodeResponseResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.catalog = itemList;
    }
}
