package backendapi

import features.Feature

/**
 * Feature key of the backend log API, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface BackendLogApi : Feature
