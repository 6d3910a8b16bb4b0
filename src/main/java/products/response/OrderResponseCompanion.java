/*
 * serializer() returns the shared CategorySerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class OrderResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CategorySerializer.INSTANCE;
    }
}
