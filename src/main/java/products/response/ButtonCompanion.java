/*
 * serializer() returns the shared ButtonSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ButtonCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ButtonSerializer.INSTANCE;
    }
}
