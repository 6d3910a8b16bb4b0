/*
 * serializer() returns the shared ButtonDtoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ButtonDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ButtonDtoSerializer.INSTANCE;
    }
}
