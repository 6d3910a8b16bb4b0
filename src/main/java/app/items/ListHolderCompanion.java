/*
 * Companion that returns GetPromosResponseSerializer.INSTANCE as the serializer for ItemList.
 */
package app.items;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ListHolderCompanion {

    @NotNull
    public final KSerializer serializer() {
        return GetPromosResponseSerializer.INSTANCE;
    }
}
