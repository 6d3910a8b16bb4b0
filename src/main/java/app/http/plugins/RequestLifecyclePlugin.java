package app.http.plugins;

import app.attributes.TypedKey;

public final class RequestLifecyclePlugin {
    public static final TypedKey key;
    public static final CustomComboState plugin;
    static {
        // Built once at class load and shared by every client.
        plugin = new CustomComboState(4, 0);
        key = new TypedKey("RequestLifecycle");
    }
}
