/*
 * Holder whose serializer() returns the shared ThemedColorsSerializer instance, the same
 * serializer whose descriptor ThemedColors uses for missing-field errors.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ThemedColorsCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ThemedColorsSerializer.INSTANCE;
    }
}
