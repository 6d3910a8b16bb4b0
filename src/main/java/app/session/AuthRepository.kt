package app.session

import app.sessionstate.SessionState
import events.EventSender
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The session as the API reports it, read from the API client's error sender (the one its response
 * validation, app.interceptors.ValidatorLambda, hands failed calls to; it passes a 401 on only
 * while a user is signed in).
 */
class AuthRepository(private val errorSender: EventSender) {

    /** A [SessionState.Ended] for each 401 answer of the API. */
    val authState: Flow<SessionState> = errorSender.events
        .filter { (it as? ResponseException)?.response?.status == HttpStatusCode.Unauthorized }
        .map { SessionState.Ended }
}
