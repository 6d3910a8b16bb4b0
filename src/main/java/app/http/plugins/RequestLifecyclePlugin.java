/*
 * Holds the shared plugin object and its attribute key named "RequestLifecycle".
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class RequestLifecyclePlugin {
    public static final AttributeKey key;
    public static final CustomComboState plugin;
    static {
        plugin = new CustomComboState(4, 0);
        key = new AttributeKey("RequestLifecycle");
    }
}
