package app.storage

/**
 * Applies a referral code and publishes the resulting profile.
 */
class ProfileLoader(
    private val profileStore: ProfileDataInteractor,
    private val userId: String
) {
    /**
     * Any exception, including one from applyReferral, returns false and leaves profileState
     * unchanged.
     */
    suspend fun load(): Boolean {
        return try {
            val user = profileStore.profileRepository.applyReferral(userId)
            profileStore.profileState.value = user
            true
        } catch (e: Exception) {
            false
        }
    }
}
