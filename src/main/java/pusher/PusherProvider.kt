package pusher

import auth.AuthStore
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.util.HttpAuthorizer

/**
 * Builds the Pusher client for the app's own Pusher host. Presence channels are authorized by the
 * API's pusher_authenticate endpoint under the given base URL, with the user's access token.
 */
object PusherProvider {

    fun get(baseUrl: String, appKey: String?, authStore: AuthStore): Pusher {
        val options = PusherOptions()
        options.setHost("pusher.service.example")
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
