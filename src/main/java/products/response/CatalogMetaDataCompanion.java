/*
 * serializer() returns the shared CatalogMetaDataSerializer instance each time it is called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class CatalogMetaDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CatalogMetaDataSerializer.INSTANCE;
    }
}
