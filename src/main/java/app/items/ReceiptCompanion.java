/*
 * Companion that returns PromoSerializer.INSTANCE as the serializer for Receipt.
 */
package app.items;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ReceiptCompanion {

    @NotNull
    public final KSerializer serializer() {
        return PromoSerializer.INSTANCE;
    }
}
