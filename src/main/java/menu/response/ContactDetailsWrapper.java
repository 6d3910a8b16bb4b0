/*
 * immutable wrapper around one ContactDetails, built by the plugin constructor and served by
 * PromoPayloadSerializers as its companion
 */
package menu.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContactDetailsWrapper {
    public final ContactDetails contact;
    
    
    @NotNull
    public final static PromoPayloadSerializers Companion = new PromoPayloadSerializers();
    
    public ContactDetailsWrapper(int seen, ContactDetails contact) {
        super();
        // the contact field is required
        if ((seen & 1) != 1) {
            // bit 0 marks contact; seen = 0 throws here, while seen = 1 stores the value
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, StoreReviewResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.contact = contact;
        }
    }
}
