package backendservice

import features.Feature

/**
 * Feature key of the backend log service, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface BackendLogService : Feature
