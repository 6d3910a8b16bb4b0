/*
 * returns GroupItemDtoSerializer.INSTANCE on every call and serves as the companion of ProfileDto
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class TariffPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return GroupItemDtoSerializer.INSTANCE;
   }
}
