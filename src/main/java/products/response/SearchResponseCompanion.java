/*
 * serializer() returns the shared SearchResponseSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class SearchResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SearchResponseSerializer.INSTANCE;
    }
}
