/*
 * Holder whose serializer() returns the shared RequestOtpResponseSerializer instance used for
 * Settings2.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return RequestOtpResponseSerializer.INSTANCE;
    }
}
