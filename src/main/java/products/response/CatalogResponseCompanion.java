/*
 * serializer() returns the shared CatalogResponseSerializer instance each time it is called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class CatalogResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CatalogResponseSerializer.INSTANCE;
    }
}
