/*
 * serializer() returns the shared CardPayParamsSerializer instance on every call.
 */
package payment.card;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CardPayParamsSerializer.INSTANCE;
    }
}
