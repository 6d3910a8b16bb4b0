package auth

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the signed-in user's auth data (app.serialization.AuthStore stores it in preferences).
 */
interface AuthStore {

    /** The last saved auth data; null until something is saved in this process. */
    val authFlow: StateFlow<AuthData?>

    /** Set while a registration has signed in but its result is not confirmed yet. */
    var hasPendingSave: Boolean

    /** The stored auth data, or null when the user is not signed in. */
    fun getAuthData(): AuthData?

    /** The API token carried in the access token, or null without a valid one. */
    suspend fun getApiToken(): String?

    /** Stores new auth data and publishes it on [authFlow]. */
    fun saveAuthData(authData: AuthData)
}
