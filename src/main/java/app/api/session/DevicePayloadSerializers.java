/*
 * returns the same CreateOrderViaCardSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package app.api.session;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class DevicePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return CreateOrderViaCardSerializer.INSTANCE;
   }
}
