/*
 * returns the same MenuUpdateResponseSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SettingsPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return MenuUpdateResponseSerializer.INSTANCE;
   }
}
