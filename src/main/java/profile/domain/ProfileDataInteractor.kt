package profile.domain

import app.rewards.DeletionReason
import app.rewards.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import scope.CoroutineDispatchers

/**
 * The current user's profile as the screens see it: the cached profile, its loading and updates,
 * promo codes, logout and account deletion. app.storage.ProfileDataInteractor implements it.
 */
interface ProfileDataInteractor {

    val dispatchers: CoroutineDispatchers

    /** The cached profile; null until one is loaded, and again after logout or deletion. */
    val profileState: StateFlow<User?>

    /** The cached profile's avatar. */
    val avatar: Flow<String?>

    /** The avatar flow, as the profile edit screen's collectors ask for it. */
    fun getAvatarEndpoint(): Flow<String?> = avatar

    /** Clears stored data and rebuilds the feature graph. */
    suspend fun initFeatures()

    /** Fetches the profile into [profileState]; null when the fetch failed. */
    suspend fun loadProfile(): User?

    suspend fun refreshCoins()

    suspend fun syncProfile()

    /** Applies a promo code: first is the error message (null on success), second the bonuses gained. */
    suspend fun validatePromoCode(promoCode: String): Pair<String?, Int>

    /** Saves the nickname and, when given, the base64-encoded avatar; null when the save failed. */
    suspend fun saveAvatar(nickName: String, uriEncoded: String?): User?

    /** True when the server accepted the logout and local state was reset. */
    suspend fun logout(): Boolean

    /** Deletes the account for the given reason; true when the server confirmed it. */
    suspend fun checkAndClearPendingChanges(reason: DeletionReason): Boolean

    /** The account deletion reasons; null when they could not be loaded. */
    suspend fun updateProfileList(): List<DeletionReason>?

    /** Sets the cached profile's address count. */
    suspend fun setStatus(addressesCount: Int)

    /** Adds delta to the cached profile's address count. */
    suspend fun addCount(delta: Int)
}
