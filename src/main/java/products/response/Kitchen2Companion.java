/*
 * serializer() returns the shared KitchenSerializer2 instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class Kitchen2Companion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return KitchenSerializer2.INSTANCE;
    }
}
