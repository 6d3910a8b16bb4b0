/*
 * returns StoreReviewResponseSerializer.INSTANCE on every call and serves as the companion of
 * ContactDetailsWrapper
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class PromoPayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
       return StoreReviewResponseSerializer.INSTANCE;
   }
}
