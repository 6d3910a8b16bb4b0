package app.auth

import app.session.AuthRepository
import auth.AuthData
import auth.AuthStore
import events.EventSender

/**
 * The sign-in feature (ServiceModule registers it under AuthFeature): the auth data of the API
 * client's auth store, and the session as the API reports it through the client's error sender.
 */
class AuthComponent(private val authStore: AuthStore, errorSender: EventSender) : AuthFeature {

    override val api: AuthApi = object : AuthApi {
        override val authData: AuthData?
            get() = authStore.getAuthData()
    }

    override val authRepository = AuthRepository(errorSender)
}
