/*
 * serializer() returns the shared SearchDataSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class SearchDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SearchDataSerializer.INSTANCE;
    }
}
