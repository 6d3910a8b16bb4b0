/*
 * Returns the KSerializer supplied by PushTokenInput's companion, for serializing PushTokenInput
 * values.
 */
package model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ModelSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PushTokenInput.Companion.serializer();
    }
}
