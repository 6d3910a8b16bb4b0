/*
 * returns the same SearchCategoriesGroupSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class BonusInfoPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SearchCategoriesGroupSerializer.INSTANCE;
   }
}
