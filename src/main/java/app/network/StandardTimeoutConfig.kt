/*
 * Each access returns a fresh OkHttp builder lambda that applies one 60-second value to the
 * connect, write and read timeouts.
 */
package app.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

val StandardTimeoutConfig: OkHttpClient.Builder.() -> Unit
    get() {
        val TIMEOUT_SECONDS = 60L
        return {
            connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
    }
