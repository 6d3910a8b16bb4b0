/*
 * serializer() returns the shared BlockSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class TokenCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BlockSerializer.INSTANCE;
    }
}
