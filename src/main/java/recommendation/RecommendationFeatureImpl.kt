package recommendation

import trackers.TrackerImpl

/** The recommendations feature, with the tracker its clicks are sent to. */
class RecommendationFeatureImpl(private val tracker: TrackerImpl) : RecommendationFeature {
    fun tracker(): TrackerImpl = tracker
}
