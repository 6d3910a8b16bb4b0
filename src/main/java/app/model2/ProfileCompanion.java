/*
 * Holder whose serializer() returns the shared CheckOtpResponseSerializer instance used for
 * Profile.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ProfileCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return CheckOtpResponseSerializer.INSTANCE;
    }
}
