/*
 * Returns the shared SuggestionsItemDataSerializer instance; every call yields the same object.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class StoreSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return SuggestionsItemDataSerializer.INSTANCE;
    }
}
