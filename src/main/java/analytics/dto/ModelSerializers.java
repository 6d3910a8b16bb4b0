/*
 * Returns the kotlinx serialization serializer held by the EventDto companion object.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

public final class ModelSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return EventDto.Companion.serializer();
    }
}
