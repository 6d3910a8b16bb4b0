package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives CardInfo its serializer, the single TagSerializer instance, every time.
 */
public final class CardInfoCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return TagSerializer.INSTANCE;
    }
}
