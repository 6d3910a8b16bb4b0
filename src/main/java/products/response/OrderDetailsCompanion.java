package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives OrderDetails its serializer, the single CollaborationSerializer instance, every time.
 */
public final class OrderDetailsCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return CollaborationSerializer.INSTANCE;
    }
}
