/*
 * returns the same SearchCategoryBadgeDtoSerializer.INSTANCE on every call, a
 * kotlinx.serialization KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SupportPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SearchCategoryBadgeDtoSerializer.INSTANCE;
   }
}
