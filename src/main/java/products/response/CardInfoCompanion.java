/*
 * serializer() returns the shared TagSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class CardInfoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TagSerializer.INSTANCE;
    }
}
