package unnamed

import assistant.AssistantFeature
import audio.AudioController
import dispatching.DispatchersFeature
import logs.LogFeature
import mediadata.MediaDataSource
import mediaservice.MediaService

/**
 * The analytics component that AppServices.resolveAnalyticsFeatures builds from the features
 * registered in FeatureRegistry; it holds them for the bindings it provides.
 */
class AnalyticsModule(
    val mediaService: MediaService,
    val mediaDataSource: MediaDataSource,
    val log: LogFeature,
    val dispatchers: DispatchersFeature,
    val assistant: AssistantFeature,
    val audioController: AudioController,
)
