package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ItemsWrapper its serializer, the single DishesResponseSerializer instance, every time.
 */
public final class ItemsWrapperCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DishesResponseSerializer.INSTANCE;
    }
}
