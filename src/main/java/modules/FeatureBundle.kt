package modules

import app.configuration.ConfigurationViewModel
import app.core.AppServices
import app.screens.Screen
import assistant.AssistantFeature
import backendservice.BackendLogService
import connectivity.ConnectivityFeature
import dispatching.DispatchersFeature
import logs.LogFeature
import mediadata.MediaDataSource

/**
 * A component that AppServices builds from the features registered in FeatureRegistry: the backend
 * bundle (resolveBackendFeatures) or the bundle of one screen (resolveInitFeatures). Each keeps only
 * the dependencies it was built with; the others stay null.
 */
class FeatureBundle private constructor(
    val module: AppServices?,
    val backendLogService: BackendLogService?,
    val connectivity: ConnectivityFeature?,
    val dispatchers: DispatchersFeature?,
    val mediaDataSource: MediaDataSource?,
    val log: LogFeature?,
    val assistant: AssistantFeature?,
    val screen: Screen?,
) {
    constructor(
        module: AppServices,
        backendLogService: BackendLogService,
        connectivity: ConnectivityFeature,
        dispatchers: DispatchersFeature,
    ) : this(module, backendLogService, connectivity, dispatchers, null, null, null, null)

    constructor(
        mediaDataSource: MediaDataSource,
        log: LogFeature,
        assistant: AssistantFeature,
        screen: Screen,
    ) : this(null, null, null, null, mediaDataSource, log, assistant, screen)

    /** The configuration view model of the screen this bundle was built for. */
    fun observeConfiguration(): ConfigurationViewModel =
        ConfigurationViewModel(checkNotNull(screen) { "not a screen bundle" })
}
