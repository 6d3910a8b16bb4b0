/*
 * Holder whose serializer() returns the shared OptionsSerializer instance used for Address.
 */
package app.csat.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AddressCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
