/*
 * returns StoreReviewDataSerializer.INSTANCE on every call and serves as the companion of
 * ContactDetails
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ContactPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return StoreReviewDataSerializer.INSTANCE;
   }
}
