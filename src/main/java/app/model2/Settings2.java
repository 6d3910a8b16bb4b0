/*
 * Serializable key and value pair with an optional visible flag. The constructor requires bits 0
 * and 1 and sets visible to null when bit 2 is clear. Its companion returns
 * RequestOtpResponseSerializer.
 */
package app.model2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Settings2
{
    @NotNull
    public static final SettingsCompanion Companion = new SettingsCompanion();
    public final String key;
    public final String value;
    public final Boolean visible;
    // Bits in seen mark which fields were present; visible is optional
    public Settings2(final int seen, final String key, final String value, final Boolean visible) {
        // For example, seen 0x5 has key and visible but lacks value (bit 1), so 0x5 & 0x3 = 0x1
        // and it throws.
        if (0x3 != (seen & 0x3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RequestOtpResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
        // Bit 2 is visible. With seen 0x3 it stays null, and with 0x7 it takes the passed
        // argument.
        if ((seen & 0x4) == 0x0) {
            this.visible = null;
        }
        else {
            this.visible = visible;
        }
    }
}
