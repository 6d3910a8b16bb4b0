/*
 * Companion that returns AttributesSerializer.INSTANCE as the serializer for OrderInfo.
 */
package app.items;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class OrderInfoCompanion {

    @NotNull
    public final KSerializer serializer() {
        return AttributesSerializer.INSTANCE;
    }
}
