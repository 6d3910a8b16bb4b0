package registration

import android.os.Build
import app.chat.ui.ChatLambdaSelector
import app.contracts.FeatureHolder
import app.device.DeviceInfo
import app.model2.Profile as CheckOtpResponse
import app.model2.Settings2
import auth.AuthData
import ex.CheckOtpRequest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlin.coroutines.cancellation.CancellationException

class OtpVerifier(
    private val phone: String,
    private val request: Settings2,
    private val dependencies: RegistrationRepositoryImpl
) {
    suspend fun verify(): CheckOtpResult {
        val checkOtpRequest = CheckOtpRequest(
            code = phone,
            userId = request.value,
            appv = dependencies.deviceDataProvider.getAppVersionName(),
            devm = Build.MANUFACTURER,
            devn = Build.MODEL,
            osname = DeviceInfo.androidVersion,
            deliveryGuy = dependencies.deviceDataProvider.isRiderAppInstalled()
        )
        // Any exception from the request, parsing, saving or the authorization call, other than
        // cancellation, yields CheckOtpResult(false, false) instead of being thrown.
        return try {
            val httpClient = dependencies.httpClient
            val response = httpClient.post("otps/${request.key}/verify") {
                // Тело запроса вместе с информацией о его типе для сериализации
                setBody(checkOtpRequest)
            }
            val profile = response.body<CheckOtpResponse>()
            // Saved auth data reuses request.value, the same value sent as user_id.
            val authData = AuthData(request.value, profile.name)
            dependencies.authStore.saveAuthData(authData)
            // Runs only after auth data is saved; join() keeps verify suspended until the call
            // finishes.
            FeatureHolder.tordeLixQuestion.sendEvent("Mobile.AuthorizeCustomer") { ChatLambdaSelector.instance1(it) }.join()
            // A null enabled flag is treated as false.
            CheckOtpResult(true, profile.enabled ?: false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CheckOtpResult(false, false)
        }
    }
}
