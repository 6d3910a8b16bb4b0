package app.csat.response;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class AddressCompanion
{
    /**
     * Hands back the static INSTANCE; no serializer is created here.
     */
    @NotNull
    public final Serializer serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
