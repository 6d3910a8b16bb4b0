/*
 * returns one fixed KSerializer singleton on every call and serves as the companion of AuthToken
 */
package app.api.session;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ProfilePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SberPayDtoSerializer.INSTANCE;
   }
}
