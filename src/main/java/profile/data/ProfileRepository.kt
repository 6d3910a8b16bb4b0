/*
 * Loads and changes the signed-in user's profile through an HTTP client, implementing
 * ProfileDataSource with one request per method to a relative path. Calls that return a user
 * decode a UserResponseDto and pass its user through UserMapper.toUser, and the other calls return
 * either a decoded value or just whether the status was a success. getProfile also adds a
 * parameter to an analytics event, chosen by the user's order count. updateDeviceInfo shares
 * private preferences named "profile" to remember the last app version the server accepted, so it
 * reports a version only once.
 */
package profile.data

import android.content.Context
import androidx.core.content.edit
import analytics2.AnalyticsHelper
import analytics2.EventStore
import analytics2.EventStore.addEventParams
import api.ApplyPromoCodeRequest
import api.DeleteUserAccountRequest
import api.UpdateDeviceDataRequest
import api.UpdateUserReferralRequest
import api.UpdateUserRequest
import app.device.DeviceInfo
import app.rewards.DeletionReason
import app.rewards.User as User2
import app.storage.ProfileDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess

internal class ProfileRepository(
    private val httpClient: HttpClient,
    private val deviceDataProvider: DeviceInfo,
    context: Context
) : ProfileDataSource {

    /**
     * Holds only the last app version the server accepted, under the key "version". Only
     * updateDeviceInfo reads or writes it.
     */
    private val prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE)

    override suspend fun getProfile(): User2 {
        val response = httpClient.get("users/me").body<UserResponseDto>()
        val profile = UserMapper.toUser(response.user)
        // Zero orders tags the event with "first_purchase"; any other value, for example 3, tags
        // it with "purchase".
        if (profile.ordersCount == 0) {
            AnalyticsHelper.tertiaryAuth.addEventParams(
                "first_purchase"
            )
        } else {
            AnalyticsHelper.tertiaryAuth.addEventParams(
                "purchase"
            )
        }
        return profile
    }

    override suspend fun updateProfile(name: String, avatar: String?): User2 {
        val data = httpClient.put("users/me/update") {
            setBody(
                UpdateUserRequest(
                    name = name,
                    avatar = avatar?.let { "data:image/jpeg;base64,$it" })
            )
        }.body<UserResponseDto>()
        return UserMapper.toUser(data.user)
    }

    override suspend fun applyPromocode(code: String): User2 {
        val data =
            httpClient.post("users/me/promocode") { setBody(ApplyPromoCodeRequest(code)) }
                .body<UserResponseDto>()
        return UserMapper.toUser(data.user)
    }

    override suspend fun applyReferral(code: String): User2 {
        val data =
            httpClient.put("users/me/referral") { setBody(UpdateUserReferralRequest(code)) }
                .body<UserResponseDto>()
        return UserMapper.toUser(data.user)
    }

    override suspend fun logOut(): Boolean {
        // Only the status is checked, and no body is read. The result is true for a 2xx reply.
        return httpClient.delete("log_out").status.isSuccess()
    }

    override suspend fun getBonusesAmount(): Int? {
        val data =
            httpClient.get("users/me/bonuses").body<BonusesAmountDto>()
        // The amount is null when the reply has no amount, because that is the DTO's default.
        return data.amount
    }

    override suspend fun getDeletionReasons(): List<DeletionReason> {
        return httpClient.get("user/deletion_reasons")
            .body<GetDeletionReasonsResponse>()
            .data.map {
                // Each server entry keeps its code and value unchanged, so the same pair can be
                // sent back to deleteAccount.
                DeletionReason(code = it.code, value = it.value)
            }
    }

    override suspend fun deleteAccount(reason: DeletionReason): Boolean {
        val res = httpClient.post("user/delete_user_account") {
            setBody(DeleteUserAccountRequest(code = reason.code, value = reason.value))
        }
        // Success depends only on the HTTP status, and the response body is ignored.
        return res.status.isSuccess()
    }

    override suspend fun updateDeviceInfo() {
        val prevVersion = prefs.getString("version", "")
        val version = deviceDataProvider.getAppVersionName()
        // A request is sent only when the current version name differs from the stored one.
        if (prevVersion != version) {
            val status = httpClient.put("users/me/update_device") {
                setBody(UpdateDeviceDataRequest(version))
            }.status
            // The version is stored only after a successful reply, so a failed update leaves the
            // old value and the next call tries again.
            if (status.isSuccess()) prefs.edit { putString("version", version) }
        }
    }

}
