/*
 * serializer() returns the shared CollaborationSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class OrderDetailsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CollaborationSerializer.INSTANCE;
    }
}
