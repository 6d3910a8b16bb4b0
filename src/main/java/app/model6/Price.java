/*
 * Serializable price made of four strings. Its constructor keeps them only when the presence
 * bitmask marks all four.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class Price {
    @NotNull
    public static final PriceSerializerCompanion Companion = new PriceSerializerCompanion();

    public final String code;
    public final String label;
    public final String symbol;
    public final String value;

    public Price(int seen, String code, String label, String symbol, String value) {
        // all four fields must be present
        if (15 == (seen & 15)) {
            this.code = code;
            this.label = label;
            this.symbol = symbol;
            this.value = value;
            return;
        }
        // With seen = 7, 7 & 15 = 7, so bit 3 is unset and the exception names the field at that
        // descriptor index. The throw null ends the path without assigning the final fields.
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, TordeLixSuccessSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
