/*
 * Serializable profile with a required name and an optional enabled flag. The constructor checks
 * bit 0 for name and sets enabled to null when bit 1 is clear. Its companion returns
 * CheckOtpResponseSerializer.
 */
package app.model2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Profile
{
    @NotNull
    public static final ProfileCompanion Companion = new ProfileCompanion();
    public final String name;
    public final Boolean enabled;
    // Bits in seen mark which fields were present; enabled is optional
    public Profile(final int seen, final String name, final Boolean enabled) {
        // Only bit 0 (name) is required. Seen 0x2 fails the check, while 0x1 passes and leaves
        // enabled null.
        if (0x1 != (seen & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CheckOtpResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seen & 0x2) == 0x0) {
            this.enabled = null;
        }
        else {
            this.enabled = enabled;
        }
    }
}
