package app.storage

import activityfeature.ActivityFeature
import analytics2.AnalyticsHelper
import analytics2.LaunchComponentFactory
import app.contracts.FeatureHolder
import app.contracts.ProviderGateway
import app.rewards.User2
import app.wiring.FeaturesFactory
import scope.CoroutineDispatchers
import features.FeatureRegistry
import features.FeaturesInteractor
import host.FeatureHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AppModule

/**
 * Facade that coordinates profile loading, feature initialization and coin refresh.
 */
class ProfileDataInteractor(
    val profileRepository: ProfileDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val clearAppDataUseCase: PreferenceStorage,
    private val featuresInteractor: FeaturesInteractor
) : profile.domain.ProfileDataInteractor {

    /**
     * Holds null until a user is published, for example by ProfileLoader.
     */
    val profileState = MutableStateFlow<User2?>(null)

    override suspend fun initFeatures() {
        // Stored data is cleared before the feature graph is rebuilt, so it is gone even if a
        // lookup below throws.
        clearAppDataUseCase.clearStoredData()
        val featureHost = featuresInteractor as FeatureHost
        // Read from the old registry before it is replaced, so the attached activity can be
        // carried over.
        val activityFeature = FeatureRegistry.providers[ActivityFeature::class.java]?.get() as? ActivityFeature
            ?: throw IllegalStateException("${ActivityFeature::class.simpleName} feature not found")
        val currentActivity = activityFeature.activityHolder.activity
        val factory = FeaturesFactory(AppModule(), AppModule(), featureHost.context)
        // Replaces the whole provider map; every lookup after this resolves against the rebuilt
        // graph.
        FeatureRegistry.providers = factory.getProviderMap()
        // A missing provider throws here or below, leaving the new map and any earlier
        // AnalyticsHelper fields already set.
        val authComponentFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.tertiaryAuth = authComponentFactory.buildAuthComponent()
        val launchControllerFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.primaryAuth = launchControllerFactory.buildLaunchController()
        val remoteLaunchFactory = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory
            ?: throw IllegalStateException("${LaunchComponentFactory::class.simpleName} feature not found")
        AnalyticsHelper.secondaryAuth = remoteLaunchFactory.buildRemoteLaunchController()
        val providerGateway = FeatureRegistry.providers[ProviderGateway::class.java]?.get() as? ProviderGateway
            ?: throw IllegalStateException("${ProviderGateway::class.simpleName} feature not found")
        FeatureHolder.feature = providerGateway.create()
        if (currentActivity != null) {
            // Hand the previously attached activity over to the rebuilt feature graph
            val refreshedActivityFeature = FeatureRegistry.providers[ActivityFeature::class.java]?.get() as? ActivityFeature
                ?: throw IllegalStateException("${ActivityFeature::class.simpleName} feature not found")
            refreshedActivityFeature.activityHolder.activity = currentActivity
        }
    }

    /**
     * Returns the shared state flow itself; no loading happens here, so collectors see null until
     * a user is set.
     */
    override suspend fun loadProfile(): Flow<User2?> = withContext(dispatchers.io){
        profileState
    }

    override suspend fun refreshCoins() {
        try {
            val amount = profileRepository.getBonusesAmount()
            // A null amount leaves the state untouched.
            amount?.let {
                // The amount is written into ordersCount; with no current user the state stays
                // null.
                profileState.update { currentUser -> currentUser?.copy(ordersCount = it) }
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
}
