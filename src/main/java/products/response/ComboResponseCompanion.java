package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ComboResponse its serializer, the single ComboResponseSerializer instance, every time.
 */
public final class ComboResponseCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return ComboResponseSerializer.INSTANCE;
    }
}
