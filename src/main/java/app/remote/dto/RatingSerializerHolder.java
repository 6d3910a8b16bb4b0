/*
 * Returns the shared KitchenResponsePointSerializer instance, the serializer exposed through
 * GeoPoint's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RatingSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return KitchenResponsePointSerializer.INSTANCE;
    }
}
