/*
 * serializer() returns the shared MenuMetaDataSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class MenuMetaDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MenuMetaDataSerializer.INSTANCE;
    }
}
