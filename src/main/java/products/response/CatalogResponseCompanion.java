package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives CatalogResponse its serializer, the single CatalogResponseSerializer instance, every time.
 */
public final class CatalogResponseCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return CatalogResponseSerializer.INSTANCE;
    }
}
