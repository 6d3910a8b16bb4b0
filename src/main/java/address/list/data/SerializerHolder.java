/*
 * Returns the kotlinx KSerializer for AddressItemDto, taken from its companion object.
 */
package address.list.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddressItemDto.Companion.serializer();
    }
}
