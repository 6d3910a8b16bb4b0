/*
 * Holder whose serializer() returns the shared MenuItemSerializer instance rather than building a
 * new one.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MenuItemCompanion {

    @NotNull
    public final KSerializer serializer() {
        return MenuItemSerializer.INSTANCE;
    }
}
