/*
 * Holds a serializable key and value pair, both fields required, and Companion yields
 * QuestionSerializer.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Metadata {
    public final String key;

    public final String value;

    @NotNull
    public static final Companion3 Companion = new Companion3();

    public Metadata(int seen0, String key, String value) {
        // Mask 3 covers key at bit 1 and value at bit 2. Example: seen0 = 1 lacks the value bit
        // and throws.
        if (3 != (seen0 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 3, QuestionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
    }
}
