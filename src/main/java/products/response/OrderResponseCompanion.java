package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives OrderResponse its serializer, the single CategorySerializer instance, every time.
 */
public final class OrderResponseCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return CategorySerializer.INSTANCE;
    }
}
