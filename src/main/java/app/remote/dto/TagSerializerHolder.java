/*
 * Returns the shared GeocodeResponseSerializer instance, the serializer exposed through
 * RootWrapper's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TagSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GeocodeResponseSerializer.INSTANCE;
    }
}
