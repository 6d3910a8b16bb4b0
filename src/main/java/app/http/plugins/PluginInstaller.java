/*
 * Defines the contract for a plugin type: build its configuration from a block, install the result
 * into a client, and expose its key.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;
import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function1;

public interface PluginInstaller {
    void install(Object plugin, HttpClient scope);

    Object configure(Function1 block);

    AttributeKey getKey();
}
