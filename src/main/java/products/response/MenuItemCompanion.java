/*
 * serializer() returns the shared MenuItemSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class MenuItemCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MenuItemSerializer.INSTANCE;
    }
}
