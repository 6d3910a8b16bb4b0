package app.httpsetup

import app.network.HttpTimeoutConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT

/**
 * Engine and logging blocks of the API client (MultiCaseLambda kind 8).
 */
object ClientBlocks {

    /** The OkHttp engine gets the 60-second timeouts of HttpTimeoutConfig. */
    @JvmField
    val engine: HttpClientEngineConfig.() -> Unit = {
        (this as? OkHttpConfig)?.config(HttpTimeoutConfig)
    }

    /** Calls are logged with their headers. */
    @JvmField
    val extra: Logging.Config.() -> Unit = {
        logger = Logger.DEFAULT
        level = LogLevel.HEADERS
    }
}
