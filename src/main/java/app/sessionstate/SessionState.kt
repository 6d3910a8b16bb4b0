package app.sessionstate

/**
 * What the API has said about the signed-in session ([app.session.AuthRepository.authState]).
 */
sealed interface SessionState {

    /** The API answered 401 while a user was signed in: the session has ended on the server. */
    object Ended : SessionState
}
