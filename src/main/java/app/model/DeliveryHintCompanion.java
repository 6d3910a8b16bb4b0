/*
 * Holder whose serializer() returns the shared DeliveryHintSerializer instance rather than
 * building one per call.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class DeliveryHintCompanion {

    @NotNull
    public final KSerializer serializer() {
        return DeliveryHintSerializer.INSTANCE;
    }
}
