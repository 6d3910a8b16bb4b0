package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives SearchData its serializer, the single SearchDataSerializer instance, every time.
 */
public final class SearchDataCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return SearchDataSerializer.INSTANCE;
    }
}
