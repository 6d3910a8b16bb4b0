/*
 * Holds the plugin object and key for "DefaultRequest", and one configuration block per instance.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestPlugin {
    public static final AttributeKey key;
    public static final CustomComboState plugin;
    /**
     * The block is kept as given; this class never runs it.
     */
    public final Function1 configure;
    static {
        plugin = new CustomComboState(1, 0);
        key = new AttributeKey("DefaultRequest");
    }

    public DefaultRequestPlugin(Function1 configure) {
        this.configure = configure;
    }
}
