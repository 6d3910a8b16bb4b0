/*
 * Returns the shared KitchenResponseWorkingHoursSerializer instance, the serializer exposed
 * through Dimensions's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SizeSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return KitchenResponseWorkingHoursSerializer.INSTANCE;
    }
}
