/*
 * Returns the shared GeoObjectCollectionSerializer instance, the serializer exposed through
 * ItemList's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BannerSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GeoObjectCollectionSerializer.INSTANCE;
    }
}
