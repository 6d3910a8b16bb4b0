package mediaservice

import features.Feature

/**
 * Feature key of the media service, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface MediaService : Feature
