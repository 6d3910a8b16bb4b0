package recommendations

import features.Feature

/**
 * The recommendations module's API in the feature registry; the menu shows recommendations only
 * when the module is registered.
 */
interface RecommendationsFeature : Feature
