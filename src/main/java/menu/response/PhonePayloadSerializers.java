/*
 * returns the same DiscountWidgetDtoSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class PhonePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return DiscountWidgetDtoSerializer.INSTANCE;
   }
}
