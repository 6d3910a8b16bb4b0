package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives DeliveryHint its serializer, the single DeliveryHintSerializer instance, every time.
 */
public final class DeliveryHintCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return DeliveryHintSerializer.INSTANCE;
    }
}
