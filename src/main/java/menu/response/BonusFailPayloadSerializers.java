/*
 * returns the same SearchCategoriesResponseSerializer.INSTANCE on every call, a
 * kotlinx.serialization KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class BonusFailPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SearchCategoriesResponseSerializer.INSTANCE;
   }
}
