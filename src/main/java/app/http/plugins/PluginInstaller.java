package app.http.plugins;

import app.attributes.TypedKey;
import app.client.HttpClient;

import kotlin.jvm.functions.Function1;

/**
 * Implementors must supply all three methods, because none has a default body.
 */
public interface PluginInstaller {
    void install(Object plugin, HttpClient scope);

    Object configure(Function1 block);

    TypedKey getKey();
}
