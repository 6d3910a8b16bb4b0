/*
 * immutable token triple filled by the serialization plugin constructor, which checks a presence
 * mask before assigning; ProfilePayloadSerializers is its companion for the serializer
 */
package app.api.session;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthToken {
    public final String accessToken;
    public final String refreshToken;
    public final String sessionId;
    
    
    @NotNull
    public final static ProfilePayloadSerializers Companion = new ProfilePayloadSerializers();
    
    public AuthToken(int seen, String accessToken, String refreshToken, String sessionId) {
        super();
        // all three fields are required
        if ((seen & 7) != 7) {
            // bit 0 is accessToken, bit 1 refreshToken, bit 2 sessionId; seen = 5 leaves bit 1
            // clear, so this throws naming refreshToken
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SberPayDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.sessionId = sessionId;
        }
    }
}
