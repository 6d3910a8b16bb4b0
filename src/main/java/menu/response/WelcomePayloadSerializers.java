/*
 * returns the same SuperGroupsWrapperDtoSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class WelcomePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SuperGroupsWrapperDtoSerializer.INSTANCE;
   }
}
