package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives GroupDto its serializer, the single GroupDtoSerializer instance, every time.
 */
public final class GroupDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GroupDtoSerializer.INSTANCE;
    }
}
