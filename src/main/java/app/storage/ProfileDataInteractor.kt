/*
 * Holds the signed-in user's profile in one state flow, routes each account operation through the
 * repository and writes the server's answer back into that flow. Most calls catch failures and
 * return null, false or an error message instead of throwing. When the server confirms a logout or
 * account deletion, the feature graph is rebuilt through initFeatures and the profile is then
 * cleared, so observers of profileState and avatar see null. ProfileLoader writes into the same
 * flow through the public repository and state.
 */
package app.storage

import activityfeature.ActivityFeature
import android.app.Application
import analytics2.AnalyticsHelper
import analytics2.LaunchComponentFactory
import app.contracts.FeatureHolder
import app.contracts.ProviderGateway
import app.rewards.DeletionReason
import app.rewards.User as User2
import app.config.ServiceModule as FeaturesFactory
import scope.CoroutineDispatchers
import features.FeatureRegistry
import features.FeaturesInteractor
import host.FeatureHost
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AppModule
import modules.ContextModule

/**
 * Facade that coordinates profile loading, feature initialization and coin refresh.
 */
class ProfileDataInteractor(
    val profileRepository: ProfileDataSource,
    override val dispatchers: CoroutineDispatchers,
    private val clearAppDataUseCase: PreferenceStorage,
    private val featuresInteractor: FeaturesInteractor
) : profile.domain.ProfileDataInteractor {

    /**
     * Null until a load succeeds, and null again after logout or deletion; writers replace the
     * value or copy it, never mutate it.
     */
    override val profileState = MutableStateFlow<User2?>(null)

    /**
     * Emits null both when there is no profile and when the profile has no avatar.
     */
    override val avatar: Flow<String?> = profileState.map { it?.avatar }

    /**
     * Clears stored data, swaps FeatureRegistry.providers for a freshly built provider map, then
     * re-creates the AnalyticsHelper controllers and the FeatureHolder gateway from that map. The
     * current activity is read from the old ActivityFeature before the swap, because after it the
     * registry hands out only the new instance.
     */
    override suspend fun initFeatures() {
        clearAppDataUseCase.clearStoredData()
        // Throws ClassCastException if featuresInteractor is not a FeatureHost.
        val featureHost = featuresInteractor as FeatureHost
        val activityFeature = FeatureRegistry.providers[ActivityFeature::class.java]?.get() as? ActivityFeature
            ?: throw IllegalStateException("${ActivityFeature::class.simpleName} feature not found")
        val currentActivity = activityFeature.activityHolder.activity
        val factory = FeaturesFactory(AppModule(), AppModule(), ContextModule(featureHost.context.applicationContext as Application))
        // Every lookup below goes to this new map.
        FeatureRegistry.providers = factory.getProviderMap()
        val authComponentFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.secondaryAuth = authComponentFactory.buildAuthComponent()
        val launchControllerFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.primaryAuth = launchControllerFactory.buildLaunchController()
        val remoteLaunchFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.tertiaryAuth = remoteLaunchFactory.buildRemoteLaunchController()
        val providerGateway = FeatureRegistry.providers[ProviderGateway::class.java]?.get() as? ProviderGateway
            ?: throw IllegalStateException("${ProviderGateway::class.simpleName} feature not found")
        FeatureHolder.tordeLixQuestion = providerGateway.create()
        if (currentActivity != null) {
            // Hand the previously attached activity over to the rebuilt feature graph
            val refreshedActivityFeature = FeatureRegistry.providers[ActivityFeature::class.java]?.get() as? ActivityFeature
                ?: throw IllegalStateException("${ActivityFeature::class.simpleName} feature not found")
            refreshedActivityFeature.activityHolder.activity = currentActivity
        }
    }

    /**
     * Fetches the profile into profileState. On failure the cached profile is left unchanged and
     * null is returned.
     */
    override suspend fun loadProfile(): User2? = withContext(dispatchers.io){
        try {
            val profile = profileRepository.getProfile()
            profileState.value = profile
            profile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Applies the referral [code] and publishes the profile the server answers with
     * (ProfileLoader); false when the code was refused.
     */
    suspend fun loadProfile(code: String): Boolean = withContext(dispatchers.io) { ProfileLoader(this@ProfileDataInteractor, code).load() }

    /**
     * Only bonusesAmount changes; a null amount from the repository leaves the state untouched.
     */
    override suspend fun refreshCoins() {
        try {
            val amount = profileRepository.getBonusesAmount()
            amount?.let {
                // With no current user the state stays null.
                profileState.update { currentUser -> currentUser?.copy(bonusesAmount = it) }
            }
        } catch (e: Exception) {
            // Failures are ignored; the current profile state is kept
        }
    }

    override suspend fun syncProfile() {
        try {
            profileRepository.updateDeviceInfo()
        } catch (e: Exception) {
            // Sync failures are ignored
        }
    }

    /**
     * Returns null with the bonus gained on success, or the error message with 0. Example: a bonus
     * of 10 before and 25 after gives null to 15, and a drop from 10 to 5 is clamped to 0.
     */
    override suspend fun validatePromoCode(promoCode: String): Pair<String?, Int> {
        return try {
            // Loads first to get a baseline bonus; loadProfile swallows its own failures, so if it
            // fails previousProfile stays null and the gain counts as 0.
            if (profileState.value == null) {
                this.loadProfile()
            }

            val previousProfile = profileState.value
            val previousBonus = previousProfile?.bonusesAmount ?: 0

            val refreshedProfile = this.profileRepository.applyPromocode(promoCode)
            this.profileState.value = refreshedProfile

            val currentBonus = profileState.value?.bonusesAmount ?: 0
            // Without a known earlier profile the gain cannot be measured, so it counts as zero.
            val delta = if (previousProfile == null) 0 else currentBonus - previousBonus

            null to maxOf(delta, 0)
        } catch (e: Exception) {
            // An exception without a message yields null to 0, the same pair as a valid code that
            // added nothing.
            e.message to 0
        }
    }

    /**
     * On success the updated profile is published and returned; on failure null is returned and
     * the state is kept.
     */
    override suspend fun saveAvatar(nickName: String, uriEncoded: String?): User2? {
        return try {

            val updatedProfile = profileRepository.updateProfile(nickName, uriEncoded)
            this.profileState.value = updatedProfile
            updatedProfile
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun logout(): Boolean {
        return try {

            val res = profileRepository.logOut()
            if (res) {
                // The logout event is sent and awaited through the current gateway before
                // initFeatures replaces FeatureHolder.tordeLixQuestion.
                FeatureHolder.tordeLixQuestion.sendEvent("Client.Logout") { }.join()
                this.initFeatures()
                // Cleared only after initFeatures returns; if it throws, false is returned and the
                // profile stays.
                this.profileState.value = null
            }
            res
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun checkAndClearPendingChanges(reason: DeletionReason): Boolean {
        return try {

            // True only when the server confirms the deletion and the features have been rebuilt.
            val result = profileRepository.deleteAccount(reason = reason)
            if (result) {
                this.initFeatures()
                this.profileState.value = null
            }
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null on failure, which callers can tell apart from an empty list of reasons.
     */
    override suspend fun updateProfileList(): List<DeletionReason>? {
        return try {

            val result = profileRepository.getDeletionReasons()
            result
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sets addressesQuantity on the current profile; a null profile stays null and nothing is
     * created.
     */
    override suspend fun setStatus(addressesCount: Int) {
        // update retries until the state is swapped without a concurrent change, so this step
        // must stay free of side effects.
        profileState.update { user -> user?.copy(addressesQuantity = addressesCount) }
    }

    /**
     * Shifts addressesQuantity by delta with no bound, for example 3 with a delta of -1 becomes 2;
     * a null profile stays null.
     */
    override suspend fun addCount(delta: Int) {
        profileState.update { user -> user?.copy(addressesQuantity = user.addressesQuantity + delta) }
    }
}
