/*
 * returns one fixed KSerializer singleton on every call, the INSTANCE field of the serializer
 * class it references
 */
package app.api.session;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class GiftPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return CreateOrderViaSberPaySerializer.INSTANCE;
   }
}
