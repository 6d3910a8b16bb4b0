/*
 * serializer() returns the shared GroupButtonSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class GroupButtonCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GroupButtonSerializer.INSTANCE;
    }
}
