package app.interceptors

import app.serialization.NetworkPrefs
import auth.AuthStore
import events.EventSender
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

/**
 * The API client's response validation (MultiCaseLambda kind 8, [kind] 5): a failed call to the
 * app's API (under the stored base URL) goes to the error sender; a 401 is sent only while a user
 * is signed in, as it then means the session has ended.
 */
class ValidatorLambda(
    private val urlSettings: NetworkPrefs,
    private val authStore: AuthStore,
    private val errorSender: EventSender,
    private val kind: Int,
) : (HttpCallValidator.Config) -> Unit {

    override fun invoke(config: HttpCallValidator.Config) {
        config.handleResponseExceptionWithRequest { cause, request ->
            if (request.url.toString().startsWith(urlSettings.baseUrl)) {
                val status = (cause as? ResponseException)?.response?.status
                if (status != HttpStatusCode.Unauthorized || authStore.getAuthData() != null) {
                    errorSender.send(cause)
                }
            }
        }
    }
}
