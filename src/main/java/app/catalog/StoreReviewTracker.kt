package app.catalog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the recommended dishes that the user closed, by the dish they were recommended with.
 */
class StoreReviewTracker {
    /** Source product id to the ids of its closed recommendations. */
    val closedRecommendations = MutableStateFlow<Map<String, Set<String>>>(emptyMap())

    fun trackRecommendationClosed(sourceProduct: String, recommendationId: String) {
        closedRecommendations.update { closed ->
            closed + (sourceProduct to (closed[sourceProduct].orEmpty() + recommendationId))
        }
    }
}
