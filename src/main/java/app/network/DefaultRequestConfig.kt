package app.network

import app.remoteconfig.ConfigBuilderLambda
import auth.AuthStore
import clientplugins.ClientPlugins
import io.ktor.client.HttpClientConfig as NetworkClientConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.takeFrom

/**
 * Requests built from this config get the JSON content type, and a bearer token when the auth
 * store holds auth data.
 */
fun DefaultRequestConfig(authMiddleware: AuthStore): NetworkClientConfig<*>.() -> Unit = {
    expectSuccess = true
    configure(ConfigBuilderLambda.clientSetup)
    defaultRequest {
        url.takeFrom("https://events.service.example/v4/")
        val headers = this.headers
        header("Content-Type", ContentType.Application.Json)
        authMiddleware.getAuthData()?.let {
            header("Authorization", "Bearer ${it.accessToken}")
        }
    }
    install(ClientPlugins.myPlugin, ConfigBuilderLambda.pluginSetup)
}
