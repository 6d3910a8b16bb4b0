/*
 * Holds the shared plugin object and its attribute key named "BodyProgress".
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class BodyProgressPlugin {
    public static final AttributeKey key;
    public static final CustomComboState plugin;
    static {
        plugin = new CustomComboState(0, 0);
        key = new AttributeKey("BodyProgress");
    }
}
