package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ItemList its serializer, the single RecommendationsResponseSerializer instance, every
 * time.
 */
public final class ItemListCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return RecommendationsResponseSerializer.INSTANCE;
    }
}
