/*
 * Returns the kotlinx serialization serializer held by the AdminDto companion object.
 */
package chat.data.models;

import org.jetbrains.annotations.NotNull;

public final class FeeSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AdminDto.Companion.serializer();
    }
}
