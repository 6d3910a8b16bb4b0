/*
 * Wraps one required CatalogWrapper, named root, which is the outer layer above ItemList.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class RootWrapper {
    public final CatalogWrapper root;
    @NotNull
    public static final TagSerializerHolder Companion = new TagSerializerHolder();

    public RootWrapper(int i, CatalogWrapper catalogWrapper) {
        // Bit 0 marks root as present. With i = 0, a missing-field error against
        // GeocodeResponseSerializer's descriptor is thrown.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, GeocodeResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.root = catalogWrapper;
    }
}
