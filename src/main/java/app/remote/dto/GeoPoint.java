/*
 * Holds the deserialized latitude and longitude, both required; latitude comes first here, unlike
 * in CourierLocation.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class GeoPoint {
    public final double latitude;
    public final double longitude;
    @NotNull
    public static final RatingSerializerHolder Companion = new RatingSerializerHolder();

    public GeoPoint(int i, double d, double d2) {
        // If only latitude is sent, i = 1, and 1 & 3 = 1, which is not 3, so construction throws.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, KitchenResponsePointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = d;
        this.longitude = d2;
    }
}
