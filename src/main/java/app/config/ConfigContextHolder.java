package app.config;

import android.content.Context;

/**
 * Keeps the reference passed in; null is not rejected.
 */
public final class ConfigContextHolder implements ConfigSource {
    public final Context value;

    public ConfigContextHolder(Context value) {
        this.value = value;
    }
}
