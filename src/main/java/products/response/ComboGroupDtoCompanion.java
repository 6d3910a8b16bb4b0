/*
 * serializer() returns the shared ComboGroupDtoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ComboGroupDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ComboGroupDtoSerializer.INSTANCE;
    }
}
