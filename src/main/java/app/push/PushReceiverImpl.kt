package app.push

import android.content.Context
import android.content.Intent
import auth.AuthStore
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import model.PushTokenInput
import pushapi.PushReceiver
import scope.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The push receiver feature (registered under PushReceiver): keeps the parameters of the pushes
 * that arrived, tells which push an opened intent carries, and sends a new push token to the
 * server. The messaging service shows its notifications with [context], opening [activityClass].
 */
class PushReceiverImpl(
    val context: Context,
    val activityClass: Class<*>,
    private val httpClient: HttpClient,
    dispatchers: CoroutineDispatchers,
    private val authStore: AuthStore,
) : PushReceiver, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.io

    /** The parameters of each push that arrived, keyed by its message or push id. */
    val liveParams = MutableStateFlow<Map<String, Map<String, String>>>(emptyMap())

    /** The intent's extras as strings; extras with a null value are left out. */
    fun extractIntentParams(intent: Intent): Map<String, String> {
        val extras = intent.extras ?: return emptyMap()
        @Suppress("DEPRECATION")
        return extras.keySet().mapNotNull { key -> extras.get(key)?.let { key to it.toString() } }.toMap()
    }

    /**
     * An intent with neither a message id nor a push id holds no push. The parameters stored when
     * the push arrived are preferred to the intent's own extras.
     */
    override fun parse(intent: Intent?): Map<String, Any?> {
        if (intent == null) return emptyMap()
        val params = extractIntentParams(intent)
        val key = params["message_id"] ?: params["push_id"] ?: return emptyMap()
        return liveParams.value[key] ?: params
    }

    /**
     * Sends the push token of the given service ([type], e.g. "FCM") to the server. Only a signed-in
     * user's token is sent; sign-in sends it again. A failed send is dropped.
     */
    suspend fun galvenorPushTokenCase(type: String, token: String) {
        if (authStore.getAuthData() == null) return
        try {
            httpClient.post {
                url("push_token")
                setBody(PushTokenInput(type, token))
            }
        } catch (e: Exception) {
            // The next new token or sign-in sends it again
        }
    }
}
