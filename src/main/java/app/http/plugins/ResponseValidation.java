/*
 * Provides the "ValidateMark" attribute key and the logger for default response validation.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;
import org.slf4j.Logger;

public abstract class ResponseValidation {
    public static final AttributeKey key = new AttributeKey("ValidateMark");
    public static final Logger name = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation");
}
