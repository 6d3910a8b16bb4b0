/*
 * Decoded token with a string value, an int lifetime and a JSON object scope, all three required.
 * Unless bits 1, 2 and 4 are all set, the constructor throws the plugin's missing-field error
 * naming BlockSerializer's descriptor.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.json.JsonObject;

@kotlinx.serialization.Serializable
public final class Token {
    @NotNull
    public static final TokenCompanion Companion = new TokenCompanion();
    public final int expiresIn;

    public final JsonObject scope;

    public final String value;

    // seen: bitmask of the fields present in the decoded input
    public Token(int seen, String value, int expiresIn, JsonObject scope) {
        // seen = 3 throws because bit 4 is unset; seen = 7 passes.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, BlockSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
        this.expiresIn = expiresIn;
        this.scope = scope;
    }
}
