/*
 * immutable phone, email, street and city record, created by the serialization plugin constructor
 * once a four-bit presence mask is complete; ContactPayloadSerializers is its companion
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContactDetails {
    public final String phone;
    public final String email;
    public final String street;
    public final String city;
    
    
    @NotNull
    public final static ContactPayloadSerializers Companion = new ContactPayloadSerializers();
    
    public ContactDetails(int seen, String phone, String email, String street, String city) {
        super();
        // all four fields are required
        if ((seen & 15) != 15) {
            // bits 0 to 3 are phone, email, street and city; seen = 11 (0b1011) lacks bit 2, so
            // street is reported missing and this throws
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, StoreReviewDataSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.phone = phone;
            this.email = email;
            this.street = street;
            this.city = city;
        }
    }
}
