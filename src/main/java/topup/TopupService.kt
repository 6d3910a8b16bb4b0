package topup

import features.Feature

/**
 * Feature key of the top-up service, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface TopupService : Feature
