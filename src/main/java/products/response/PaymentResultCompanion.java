package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives PaymentResult its serializer, the single DishesResponseDishSerializer instance, every time.
 */
public final class PaymentResultCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DishesResponseDishSerializer.INSTANCE;
    }
}
