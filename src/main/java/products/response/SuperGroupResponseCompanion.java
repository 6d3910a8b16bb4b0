package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives SuperGroupResponse its serializer, the single SuperGroupResponseSerializer instance, every
 * time.
 */
public final class SuperGroupResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SuperGroupResponseSerializer.INSTANCE;
    }
}
