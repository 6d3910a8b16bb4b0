/*
 * Supplies the logger named for the request-lifecycle plugin.
 */
package app.http.plugins;

import org.slf4j.Logger;

public abstract class RequestLifecycleNames {
    public static final Logger name = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle");
}
