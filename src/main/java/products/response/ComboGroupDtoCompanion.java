package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ComboGroupDto its serializer, the single ComboGroupDtoSerializer instance, every time.
 */
public final class ComboGroupDtoCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return ComboGroupDtoSerializer.INSTANCE;
    }
}
