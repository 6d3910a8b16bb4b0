/*
 * serializer() returns the shared SuperGroupDtoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class SuperGroupDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SuperGroupDtoSerializer.INSTANCE;
    }
}
