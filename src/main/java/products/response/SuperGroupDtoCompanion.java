package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives SuperGroupDto its serializer, the single SuperGroupDtoSerializer instance, every time.
 */
public final class SuperGroupDtoCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return SuperGroupDtoSerializer.INSTANCE;
    }
}
