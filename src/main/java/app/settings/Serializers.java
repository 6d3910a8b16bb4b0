/*
 * Returns the shared SettingsSerializer instance, which ConfigSettings exposes as its Companion.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class Serializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
