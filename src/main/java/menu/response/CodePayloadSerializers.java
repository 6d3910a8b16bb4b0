/*
 * returns the same DiscountWidgetColumnDtoSerializer.INSTANCE on every call, a
 * kotlinx.serialization KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class CodePayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return DiscountWidgetColumnDtoSerializer.INSTANCE;
   }
}
