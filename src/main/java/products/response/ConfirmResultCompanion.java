/*
 * serializer() returns the shared KitchenSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ConfirmResultCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return KitchenSerializer.INSTANCE;
    }
}
