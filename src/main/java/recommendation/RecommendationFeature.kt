package recommendation

import features.Feature

/** The recommendations feature. */
interface RecommendationFeature : Feature
