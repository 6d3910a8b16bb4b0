/*
 * Hands out the single shared ApiSettingsResponseSerializer instance rather than building a new
 * serializer.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Companion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiSettingsResponseSerializer.INSTANCE;
    }
}
