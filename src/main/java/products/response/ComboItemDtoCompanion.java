/*
 * serializer() returns the shared ComboItemDtoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ComboItemDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ComboItemDtoSerializer.INSTANCE;
    }
}
