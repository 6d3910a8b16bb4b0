/*
 * Serializable record of five strings, built by the kotlinx.serialization constructor below, which
 * rejects input that lacks any field. Its companion returns OptionsSerializer.
 */
package app.csat.response;


import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Address
{
    @NotNull
    public static final AddressCompanion Companion = new AddressCompanion();
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String note;
    public final String code;
    // Bits in seen mark which fields were present; all five are required
    public Address(final int seen, final String title, final String subtitle, final String imageUrl, final String note, final String code) {
        // 0x1F covers bits 0 to 4. For example, seen 0x0F lacks bit 4 (code), so 0x0F differs from
        // 0x1F and a missing-field exception is thrown.
        if (0x1F != (seen & 0x1F)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, OptionsSerializer.INSTANCE.getDescriptor());
            // Only satisfies the compiler, since throwMissingFieldException does not return.
            throw null;
        }
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.note = note;
        this.code = code;
    }
}
