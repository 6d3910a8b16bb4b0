/*
 * returns the same SupergroupSerializer.INSTANCE on every call, a kotlinx.serialization
 * KSerializer singleton
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class PersonalDataPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return SupergroupSerializer.INSTANCE;
   }
}
