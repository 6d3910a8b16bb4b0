/*
 * serializer() returns the shared BadgeSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class PaymentDetailsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BadgeSerializer.INSTANCE;
    }
}
