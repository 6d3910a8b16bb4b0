package app.http.plugins;

import app.attributes.TypedKey;

import java.util.ArrayList;

public final class SendPlugin {
    public static final TypedKey key;
    public final ArrayList interceptors;
    public static final CustomComboState plugin;
    static {
        plugin = new CustomComboState(5, 0);
        key = new TypedKey("HttpSend");
    }

    /**
     * Every instance starts with its own empty interceptor list.
     */
    public SendPlugin() {
        this.interceptors = new ArrayList();
    }
}
