/*
 * Returns the shared KitchenResponseSerializer instance, the serializer exposed through
 * ProductDetails's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PriceSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return KitchenResponseSerializer.INSTANCE;
    }
}
