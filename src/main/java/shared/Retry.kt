package shared

import app.network.response.NetworkResponseCommonError
import app.network.response.NetworkResponseCommonErrorSerializer
import errors.ShowableException
import events.EventSender
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

private val errorBodyJson = Json { ignoreUnknownKeys = true }

/**
 * Maps a failed API call ([exception], the response of a non-2xx status) to the error the app
 * shows: the `message` of its NetworkResponseCommonError body (its first `errors` entry when it
 * has no message) as a ShowableException; [exception] itself when the body holds neither. The
 * error is handed to [errorSender] and returned for the caller to throw (app.network.RetryOnFailure).
 */
suspend fun retry(exception: ResponseException, errorSender: EventSender): Throwable {
    val body = runCatching { exception.response.bodyAsText() }.getOrNull()
    val error: NetworkResponseCommonError? = body?.let {
        runCatching { errorBodyJson.decodeFromString(NetworkResponseCommonErrorSerializer, it) }.getOrNull()
    }
    val message = error?.message ?: error?.errors?.firstOrNull()
    val mapped: Throwable = if (message != null) ShowableException(message) else exception
    errorSender.send(mapped)
    return mapped
}
