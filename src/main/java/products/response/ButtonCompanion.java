package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives Button its serializer, the single ButtonSerializer instance, every time.
 */
public final class ButtonCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return ButtonSerializer.INSTANCE;
    }
}
