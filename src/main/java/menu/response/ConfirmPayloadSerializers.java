/*
 * returns the same StepDtoSerializer.INSTANCE on every call, a kotlinx.serialization KSerializer
 * singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ConfirmPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return StepDtoSerializer.INSTANCE;
   }
}
