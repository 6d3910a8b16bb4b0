package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ComboItemDto its serializer, the single ComboItemDtoSerializer instance, every time.
 */
public final class ComboItemDtoCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return ComboItemDtoSerializer.INSTANCE;
    }
}
