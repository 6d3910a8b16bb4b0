/*
 * Returns the KSerializer for UpdateAddressRequestDto by delegating to the serializer() on its
 * companion.
 */
package address.list.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UpdateAddressRequestSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UpdateAddressRequestDto.Companion.serializer();
    }
}
