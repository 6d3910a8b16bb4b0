/*
 * returns the same ThemedColorsSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class BonusStatusPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return ThemedColorsSerializer.INSTANCE;
   }
}
