package app.model2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SettingsCompanion
{
    /**
     * Hands back the static INSTANCE; no serializer is created here.
     */
    @NotNull
    public final Serializer serializer() {
        return RequestOtpResponseSerializer.INSTANCE;
    }
}
