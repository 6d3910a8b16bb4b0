package networkstatus

import features.Feature

/**
 * Feature key of the network status feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface NetworkStatus : Feature
