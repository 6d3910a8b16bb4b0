/*
 * Returns the shared SuggestionsItemSerializer instance, the serializer behind ConfigEnvelope's
 * missing-field errors.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CountrySerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return SuggestionsItemSerializer.INSTANCE;
    }
}
