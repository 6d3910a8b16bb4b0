package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ThemedColors its serializer, the single ThemedColorsSerializer instance, every time.
 */
public final class ThemedColorsCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return ThemedColorsSerializer.INSTANCE;
    }
}
