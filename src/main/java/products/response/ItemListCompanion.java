/*
 * serializer() returns the shared RecommendationsResponseSerializer instance each time it is
 * called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ItemListCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return RecommendationsResponseSerializer.INSTANCE;
    }
}
