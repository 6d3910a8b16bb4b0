/*
 * serializer() returns the shared ComboResponseSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ComboResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ComboResponseSerializer.INSTANCE;
    }
}
