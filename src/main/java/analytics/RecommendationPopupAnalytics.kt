package analytics

import analytics2.AnalyticsHelper
import analytics2.EventStore.flushEvent

/**
 * Reports a shown recommendation popup for [sourceProduct] with [recommendationsCount] entries to
 * the primary and secondary trackers, as the dish screen does for its recommendation popup.
 */
fun trackRecommendationPopup(recommendationsCount: Int, sourceProduct: String) {
    listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
        it.flushEvent(
            "recommendation_popup",
            "source_product" to sourceProduct,
            "recommendations_count" to recommendationsCount,
        )
    }
}
