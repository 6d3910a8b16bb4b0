/*
 * Returns the shared GeoObjectSerializer instance, the serializer exposed through Address's
 * Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProfileSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GeoObjectSerializer.INSTANCE;
    }
}
