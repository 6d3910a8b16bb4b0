package app.auth

import auth.AuthData
import features.Feature

/** The sign-in feature, looked up in features.FeatureRegistry. */
interface AuthFeature : Feature {
    val api: AuthApi
}

/** What the sign-in feature tells others about the signed-in user. */
interface AuthApi {
    /** The stored auth data (auth.AuthStore's), or null when no user is signed in. */
    val authData: AuthData?
}
