/*
 * serializer() returns the shared ThemedColorsSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class ThemedColorsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ThemedColorsSerializer.INSTANCE;
    }
}
