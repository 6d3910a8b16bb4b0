package products.response;

import org.jetbrains.annotations.NotNull;

import scopes.Scope;

@kotlinx.serialization.Serializable
public final class Token {
    @NotNull
    public static final TokenCompanion Companion = new TokenCompanion();
    public final int expiresIn;

    public final Scope scope;

    public final String value;

    // seen: bitmask of the fields present in the decoded input
    public Token(int seen, String value, int expiresIn, Scope scope) {
        // All three fields (bits 1, 2 and 4) are required. For example, seen 3 fails because scope
        // is missing.
        if (7 != (seen & 7)) {
            com.bumptech.glide.d_2.O1(seen, 7, BlockSerializer.descriptor);
            throw null;
        }
        this.value = value;
        this.expiresIn = expiresIn;
        this.scope = scope;
    }
}
