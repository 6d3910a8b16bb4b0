/*
 * Holder whose serializer() returns the shared KitchenStatusSerializer instance rather than
 * building one per call.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class KitchenStatusCompanion {

    @NotNull
    public final KSerializer serializer() {
        return KitchenStatusSerializer.INSTANCE;
    }
}
