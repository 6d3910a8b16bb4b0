/*
 * Supplies the logger named for the plain-text plugin.
 */
package app.http.plugins;

import org.slf4j.Logger;

public abstract class HttpPlainTextNames {
    public static final Logger name = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");
}
