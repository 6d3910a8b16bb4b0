/*
 * Provides the "ExpectSuccessAttributeKey" attribute key and the HttpCallValidator logger.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;
import org.slf4j.Logger;

public abstract class HttpCallValidator {
    public static final AttributeKey expectSuccessKey = new AttributeKey("ExpectSuccessAttributeKey");
    public static final Logger name = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpCallValidator");
}
