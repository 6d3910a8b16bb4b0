/*
 * serializer() returns the shared DeliveryHintSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class DeliveryHintCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DeliveryHintSerializer.INSTANCE;
    }
}
