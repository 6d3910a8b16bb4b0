package app.network

import app.dispatch2.DefaultHeaders
import app.dispatch2.JsonContentType
import app.dispatch2.UrlUtils
import app.http.plugins.DefaultRequestInstaller
import app.remoteconfig.ConfigBuilderLambda
import auth.AuthStore
import authstore.PersistentAuthStore
import clientplugins.ClientPlugins
import com.bumptech.glide.c_2
import http.NetworkClientConfig

/**
 * Requests built from this config get the JSON content type, and a bearer token when the auth
 * store holds auth data.
 */
fun DefaultRequestConfig(authMiddleware: AuthStore): NetworkClientConfig<*>.() -> Unit = {
    expectSuccess = true
    configure(ConfigBuilderLambda.clientSetup)
    DefaultRequestInstaller.install(this) {
        UrlUtils.parseInto(url, "https://events.service.example/v4/")
        val headers = DefaultHeaders.headers
        c_2.Y(this, "Content-Type", JsonContentType.contentType)
        (authMiddleware as PersistentAuthStore).getAuthData()?.let {
            c_2.Y(this, "Authorization", "Bearer ${it.accessToken}")
        }
    }
    install(ClientPlugins.myPlugin, ConfigBuilderLambda.pluginSetup)
}
