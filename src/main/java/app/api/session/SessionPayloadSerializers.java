/*
 * returns the same OrderDtoSerializer.INSTANCE on every call, a kotlinx.serialization KSerializer
 * singleton
 */
package app.api.session;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SessionPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return OrderDtoSerializer.INSTANCE;
   }
}
