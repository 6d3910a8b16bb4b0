package app.api.session;

import org.jetbrains.annotations.NotNull;
import serialization.KSerializer;

public final class DevicePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       // Hands back the one shared instance; nothing is constructed here.
       return CreateOrderViaCardSerializer.INSTANCE;
   }
}
