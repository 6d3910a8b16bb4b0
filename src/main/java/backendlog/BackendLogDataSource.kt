package backendlog

import features.Feature

/**
 * Feature key of the backend log data source, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface BackendLogDataSource : Feature
