package app.auth

import app.session.AuthRepository
import auth.AuthData
import features.Feature

/** The sign-in feature, looked up in features.FeatureRegistry. */
interface AuthFeature : Feature {
    val api: AuthApi

    /** The session as the API reports it (its 401s), which DelayedLogoutCollector collects. */
    val authRepository: AuthRepository
}

/** What the sign-in feature tells others about the signed-in user. */
interface AuthApi {
    /** The stored auth data (auth.AuthStore's), or null when no user is signed in. */
    val authData: AuthData?
}
