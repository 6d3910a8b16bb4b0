package app.model2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ProfileCompanion
{
    /**
     * Returns the static INSTANCE rather than creating a serializer per call.
     */
    @NotNull
    public final Serializer serializer() {
        return CheckOtpResponseSerializer.INSTANCE;
    }
}
