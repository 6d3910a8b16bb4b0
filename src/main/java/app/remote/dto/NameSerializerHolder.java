/*
 * Returns the shared PointSerializer instance, the serializer exposed through NameWrapper's
 * Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NameSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PointSerializer.INSTANCE;
    }
}
