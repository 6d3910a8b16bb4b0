/*
 * Returns the shared GeocodeResponseResponseSerializer instance, the serializer exposed through
 * CatalogWrapper's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ShelfSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GeocodeResponseResponseSerializer.INSTANCE;
    }
}
