package app.storage

import app.rewards.DeletionReason
import app.rewards.User

/**
 * The profile endpoints of the API ("users/me" and the account calls); profile.data.ProfileRepository
 * implements it over ktor.
 */
interface ProfileDataSource {

    suspend fun getProfile(): User

    suspend fun updateProfile(name: String, avatar: String?): User

    suspend fun applyPromocode(code: String): User

    suspend fun applyReferral(code: String): User

    /** True when the server accepted the logout. */
    suspend fun logOut(): Boolean

    /** Null when the server sends no amount. */
    suspend fun getBonusesAmount(): Int?

    suspend fun getDeletionReasons(): List<DeletionReason>

    /** True when the server confirmed the deletion. */
    suspend fun deleteAccount(reason: DeletionReason): Boolean

    /** Reports the app version to the server when it changed since the last report. */
    suspend fun updateDeviceInfo()
}
