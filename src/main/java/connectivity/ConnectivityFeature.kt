package connectivity

import features.Feature

/**
 * Feature key of the connectivity feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface ConnectivityFeature : Feature
