/*
 * Returns the shared GetSuggestionsResponseSerializer instance, the serializer exposed through
 * TagList's Companion.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ListSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetSuggestionsResponseSerializer.INSTANCE;
    }
}
