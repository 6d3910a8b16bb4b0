package app.catalog

import app.discovery.RecommendationKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the recommended dishes that the user closed, by the dish they were recommended with.
 */
class StoreReviewTracker {
    /** Source product id to the ids of its closed recommendations. */
    val closedRecommendations = MutableStateFlow<Map<String, Set<String>>>(emptyMap())

    /**
     * The recommendations shown with each dish, by dish and section title; SectionsCollector
     * builds the items' recommendations from it.
     */
    val deliveryStates = MutableStateFlow<Map<RecommendationKey, List<*>>>(emptyMap())

    fun trackRecommendationClosed(sourceProduct: String, recommendationId: String) {
        closedRecommendations.update { closed ->
            closed + (sourceProduct to (closed[sourceProduct].orEmpty() + recommendationId))
        }
    }
}
