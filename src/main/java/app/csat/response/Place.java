/*
 * Serializable place with six fields. The constructor requires name, description, phone and
 * website, nests an Address, and stores null for label or address when their bits are clear. Its
 * companion returns QuestionSerializer.
 */
package app.csat.response;


import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Place
{
    @NotNull
    public static final PlaceCompanion Companion = new PlaceCompanion();
    public final String name;
    public final String description;
    public final String label;
    public final Address address;
    public final String phone;
    public final String website;
    // Bits in seen mark which fields were present; label and address are optional
    public Place(final int seen, final String name, final String description, final String label, final Address address, final String phone, final String website) {
        // 0x33 sets bits 0, 1, 4 and 5, which are name, description, phone and website. For
        // example, seen 0x13 lacks bit 5, so 0x13 differs from 0x33 and it throws.
        if (0x33 != (seen & 0x33)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 51, QuestionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.description = description;
        // Bit 2 is label; when it is clear the field is null whatever argument was passed.
        if ((seen & 0x4) == 0x0) {
            this.label = null;
        }
        else {
            this.label = label;
        }
        // Bit 3 is address, and it follows the same rule, so a missing nested Address becomes
        // null.
        if ((seen & 0x8) == 0x0) {
            this.address = null;
        }
        else {
            this.address = address;
        }
        this.phone = phone;
        this.website = website;
    }
}
