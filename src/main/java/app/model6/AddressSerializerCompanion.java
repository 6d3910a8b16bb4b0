/*
 * Returns the GetTordeLixResponseSerializer singleton, the serializer that Order.Companion exposes
 * for Order.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

public final class AddressSerializerCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GetTordeLixResponseSerializer.INSTANCE;
    }
}
