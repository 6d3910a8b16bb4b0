/*
 * returns the same GroupDtoSerializer.INSTANCE on every call, a kotlinx.serialization KSerializer
 * singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class NewAddressPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return GroupDtoSerializer.INSTANCE;
   }
}
