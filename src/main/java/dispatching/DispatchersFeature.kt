package dispatching

import features.Feature

/**
 * Feature key of the coroutine dispatchers feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface DispatchersFeature : Feature
