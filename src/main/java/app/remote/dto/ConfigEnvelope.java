/*
 * Holds the deserialized options and name, and both are required.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ConfigEnvelope {
    public final SuggestionsItemData options;
    public final String name;
    @NotNull
    public static final CountrySerializerHolder Companion = new CountrySerializerHolder();

    public ConfigEnvelope(int i, SuggestionsItemData configOptions, String str) {
        // Mask 3 needs bits 0 and 1. For example, i = 1 (name absent) gives 1 & 3 = 1, and the
        // constructor throws a missing-field error.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, SuggestionsItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.options = configOptions;
        this.name = str;
    }
}
