package app.remoteconfig

import app.serialization.AuthStore
import app.serialization.NetworkPrefs
import app.serialization.PrimarySerializers
import app.device.DeviceInfo
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import kotlinx.serialization.json.JsonBuilder

/**
 * Builder blocks of the app's configurations; [kind] picks the block. Kind 4 sets the default
 * request of the API client (MultiCaseLambda kind 8): the API's base URL, JSON content, the app
 * and OS versions of the device ([capture], a DeviceInfo) and the stored session on every request.
 */
class ConfigBuilderLambda(private val kind: Int, private val capture: Any?) :
    (DefaultRequest.DefaultRequestBuilder) -> Unit {

    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        val deviceInfo = capture as DeviceInfo
        // Relative paths ("catalog", "orders/...") resolve against the API's base URL, read from
        // the "network_api" preferences on every request.
        builder.url(NetworkPrefs(deviceInfo.context).baseUrl)
        builder.header("Content-Type", ContentType.Application.Json)
        builder.header("App-Version", deviceInfo.getAppVersionName())
        builder.header("OS-Version", DeviceInfo.androidVersion)
        // The signed-in user's session, as the events client sends it (DefaultRequestConfig).
        AuthStore(deviceInfo.context).getAuthData()?.let { builder.header("Authorization", "Bearer ${it.accessToken}") }
    }

    companion object {
        /**
         * The JSON of the realtime events' payloads (app.flow.shared.SharedFlowHolder): dates are
         * contextual (PrimarySerializers), and fields this app doesn't read are skipped.
         */
        @JvmField
        val variant4: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
            serializersModule = PrimarySerializers.module
        }
    }
}
