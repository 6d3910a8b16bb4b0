package mediadata

import features.Feature

/**
 * Feature key of the media data source, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface MediaDataSource : Feature
