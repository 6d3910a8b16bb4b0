package registration

import android.os.Build
import app.chat.ui.ChatLambdaSelector
import app.contracts.FeatureHolder
import app.device.DeviceInfo
import app.model2.CheckOtpResponse
import app.model2.Settings2
import auth.AuthData
import cb.a_2
import httpclient.c_2
import pf.k_2
import ex.CheckOtpRequest
import app.dispatch2.t_2
import x5.f_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OtpVerifier(
    private val phone: String,
    private val request: Settings2,
    private val dependencies: RegistrationRepositoryImpl
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun verify(): CheckOtpResult {
        val checkOtpRequest = CheckOtpRequest(
            phone = phone,
            password = request.value,
            appVersion = dependencies.deviceDataProvider.getAppVersionName(),
            deviceOs = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            osVersion = DeviceInfo.getAndroidVersion(),
            isRiderAppInstalled = dependencies.deviceDataProvider.isRiderAppInstalled()
        )
        // Any exception from the request, parsing, saving or the authorization call yields
        // CheckOtpResult(false, false) instead of being thrown.
        return try {
            val httpClient = dependencies.httpClient
            val httpRequest = c_2()
            f_2.I(httpRequest, "otps/${request.key}/verify")
            // Тело запроса вместе с информацией о его типе для сериализации
            httpRequest.d = checkOtpRequest
            val requestType = typeOf<CheckOtpRequest>()
            httpRequest.c(a_2.m0(requestType.javaType, CheckOtpRequest::class, requestType))
            httpRequest.d(t_2.c)
            val response = k_2(httpRequest, httpClient).b()
            val responseType = typeOf<CheckOtpResponse>()
            val profile = response.c0()
                .a(a_2.m0(responseType.javaType, CheckOtpResponse::class, responseType)) as CheckOtpResponse
            // Saved auth data reuses request.value, the same value sent as password.
            val authData = AuthData(request.value, profile.name)
            dependencies.authStore.saveAuthData(authData)
            // Runs only after auth data is saved; await() keeps verify suspended until the call
            // finishes.
            FeatureHolder.feature.call("Mobile.AuthorizeCustomer", ChatLambdaSelector.chatFeatureScope).await()
            // A null enabled flag is treated as false.
            CheckOtpResult(true, profile.enabled ?: false)
        } catch (e: Exception) {
            CheckOtpResult(false, false)
        }
    }
}
