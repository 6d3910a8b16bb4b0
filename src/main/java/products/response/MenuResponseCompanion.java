/*
 * serializer() returns the shared MenuResponseSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class MenuResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MenuResponseSerializer.INSTANCE;
    }
}
