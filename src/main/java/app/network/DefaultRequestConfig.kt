package app.network

import auth.AuthStore
import io.ktor.client.HttpClientConfig as NetworkClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Requests built from this config get the JSON content type, and a bearer token when the auth
 * store holds auth data. The OkHttp engine uses the 60-second timeouts of HttpTimeoutConfig, and
 * bodies are JSON, with unknown keys ignored.
 */
fun DefaultRequestConfig(authMiddleware: AuthStore): NetworkClientConfig<OkHttpConfig>.() -> Unit = {
    expectSuccess = true
    engine { config(HttpTimeoutConfig) }
    defaultRequest {
        url.takeFrom("https://events.service.example/v4/")
        val headers = this.headers
        header("Content-Type", ContentType.Application.Json)
        authMiddleware.getAuthData()?.let {
            header("Authorization", "Bearer ${it.accessToken}")
        }
    }
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
}
