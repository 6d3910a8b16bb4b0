package app.serialization

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import auth.AuthData
import auth.AuthProvider
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.m4_2
import app.remoteconfig.ConfigBuilderLambda
import kotlin.text.b_2
import kotlinx.coroutines.flow.MutableStateFlow as y1_2

class AuthStore(context: Context) : AuthProvider {

    val sp: SharedPreferences = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)
    val json = m4_2.H(ConfigBuilderLambda.variant21)
    val authFlow: y1_2<AuthData?> = h4_2.a(null)

    override fun getAuthData(): AuthData? {
        // Once cached, this value wins over preferences, so only saveAuthData changes what is
        // returned.
        cachedAuthData?.let { return it }

        // Either key missing yields null and nothing is cached, so the next call reads preferences
        // again.
        val userId: String = sp.getString("user_id", null) ?: return null
        val accessToken: String = sp.getString("access", null) ?: return null

        cachedAuthData = AuthData(userId, accessToken)
        return cachedAuthData
    }

    // The api token is read from the payload part of the access token; any failure yields null
    override suspend fun getApiToken(): String? {
        val payloadDto: PayloadDto? = try {
            val token = getAuthData()?.accessToken ?: return null

            // The payload is the second dot-separated segment; a token without a dot throws here
            // and yields null.
            val payloadPart = token.split(".")[1]
            val decodedBytes = Base64.decode(payloadPart, Base64.URL_SAFE)
            val payloadJson = String(decodedBytes, b_2.b)
            json.b(PayloadDto.serializer(), payloadJson)
        } catch (e: Throwable) {
            null
        }
        return payloadDto?.apiToken
    }

    override fun saveAuthData(authData: AuthData) {
        cachedAuthData = authData
        // apply writes preferences asynchronously, while the cache and flow update at once.
        sp.edit().apply {
            putString("user_id", authData.userId)
            putString("access", authData.accessToken)
        }.apply()
        authFlow.value = authData
    }

    var cachedAuthData: AuthData? = null
    var hasPendingSave = false
}
