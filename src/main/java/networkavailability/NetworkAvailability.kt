package networkavailability

import features.Feature

/**
 * Feature key of the network availability feature, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface NetworkAvailability : Feature
