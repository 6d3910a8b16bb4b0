package assistant

import features.Feature

/**
 * Feature key of the assistant feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface AssistantFeature : Feature
