package app.http.plugins;

import app.attributes.TypedKey;

public final class BodyProgressPlugin {
    public static final TypedKey key;
    public static final CustomComboState plugin;
    static {
        plugin = new CustomComboState(0, 0);
        key = new TypedKey("BodyProgress");
    }
}
