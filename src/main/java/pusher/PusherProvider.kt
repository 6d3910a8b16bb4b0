package pusher

import app.serialization.NetworkPrefs
import auth.AuthStore
import java.net.URI
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.util.HttpAuthorizer

/**
 * Builds the Pusher client for the stored Pusher server (the app's own Pusher host by default). Presence channels are authorized by the
 * API's pusher_authenticate endpoint under the given base URL, with the user's access token.
 */
object PusherProvider {

    fun get(baseUrl: String, appKey: String?, authStore: AuthStore, pusherUrl: String = NetworkPrefs.DEFAULT_PUSHER_URL): Pusher {
        val options = PusherOptions()
        options.setServer(pusherUrl)
        // The base URL ends in a slash, so the path is appended with no separator.
        val authorizer = HttpAuthorizer(baseUrl + "pusher_authenticate")
        // The Authorization header is set once, while the options are built. Without stored auth
        // data requests go out with no header.
        val token = authStore.getAuthData()?.accessToken
        if (token != null) {
            authorizer.setHeaders(mapOf("Authorization" to "Bearer $token"))
        }
        options.setAuthorizer(authorizer)
        return Pusher(appKey, options)
    }
}

/** Points the options at the Pusher server [pusherUrl] (NetworkPrefs.pusherUrl): its host, port and TLS. */
fun PusherOptions.setServer(pusherUrl: String): PusherOptions {
    val server = URI(pusherUrl)
    setHost(server.host)
    setUseTLS(server.scheme == "wss")
    setWsPort(server.port)
    setWssPort(server.port)
    return this
}
