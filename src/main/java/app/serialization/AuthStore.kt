/*
 * Keeps a user id and access token in private SharedPreferences, mirrors them in cachedAuthData
 * and publishes saves through authFlow. getAuthData fills the cache from preferences on first
 * successful read, and saveAuthData updates the cache, preferences and flow together. getApiToken
 * reads the second dot-separated segment of the stored access token as URL-safe Base64 JSON and
 * takes the api token from the decoded PayloadDto.
 */
package app.serialization

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import auth.AuthData
import auth.AuthStore as AuthProvider
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow

class AuthStore(context: Context) : AuthProvider {

    val sp: SharedPreferences = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true }
    override val authFlow: MutableStateFlow<AuthData?> = MutableStateFlow(null)

    override fun getAuthData(): AuthData? {
        cachedAuthData?.let { return it }

        // If either key is missing, null is returned and nothing is cached, so the next call reads
        // preferences again.
        val userId: String = sp.getString("user_id", null) ?: return null
        val accessToken: String = sp.getString("access", null) ?: return null

        cachedAuthData = AuthData(userId, accessToken)
        return cachedAuthData
    }

    // The api token is read from the payload part of the access token; any failure yields null
    override suspend fun getApiToken(): String? {
        val payloadDto: PayloadDto? = try {
            val token = getAuthData()?.accessToken ?: return null

            // Index 1 throws for a token with no dot; the catch turns that, bad Base64 and JSON
            // lacking a field into a null api token.
            val payloadPart = token.split(".")[1]
            val decodedBytes = Base64.decode(payloadPart, Base64.URL_SAFE)
            val payloadJson = String(decodedBytes, Charsets.UTF_8)
            json.decodeFromString(PayloadDtoSerializer, payloadJson)
        } catch (e: Throwable) {
            null
        }
        return payloadDto?.apiToken
    }

    override fun saveAuthData(authData: AuthData) {
        cachedAuthData = authData
        sp.edit().apply {
            putString("user_id", authData.userId)
            putString("access", authData.accessToken)
        }.apply()
        authFlow.value = authData
    }

    var cachedAuthData: AuthData? = null
    override var hasPendingSave = false
}
