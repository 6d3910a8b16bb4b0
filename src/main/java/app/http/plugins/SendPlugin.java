/*
 * Holds the plugin object and key for "HttpSend", and a list of interceptors for each instance.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

import java.util.ArrayList;

public final class SendPlugin {
    public static final AttributeKey key;
    public final ArrayList interceptors;
    public static final CustomComboState plugin;
    static {
        plugin = new CustomComboState(5, 0);
        key = new AttributeKey("HttpSend");
    }

    public SendPlugin() {
        // Each instance starts with its own empty list.
        this.interceptors = new ArrayList();
    }
}
