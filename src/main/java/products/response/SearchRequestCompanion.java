/*
 * serializer() returns the shared SearchRequestSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class SearchRequestCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SearchRequestSerializer.INSTANCE;
    }
}
