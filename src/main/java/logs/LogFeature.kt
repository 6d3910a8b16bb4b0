package logs

import features.Feature

/**
 * Feature key of the logging feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface LogFeature : Feature
