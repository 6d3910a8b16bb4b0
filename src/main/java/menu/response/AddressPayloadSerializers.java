/*
 * returns the same ButtonSerializer.INSTANCE on every call, a kotlinx.serialization KSerializer
 * singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class AddressPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return ButtonSerializer.INSTANCE;
   }
}
