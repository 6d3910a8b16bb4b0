/*
 * returns the same SuperGroupsDtoSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class TariffListPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SuperGroupsDtoSerializer.INSTANCE;
   }
}
