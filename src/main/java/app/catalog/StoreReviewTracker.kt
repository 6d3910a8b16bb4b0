package app.catalog

import app.discovery.RecommendationKey
import app.discovery.RecommendationStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the recommended dishes that the user closed, by the dish they were recommended with.
 */
class StoreReviewTracker {
    /** Source product id to the ids of its closed recommendations. */
    val closedRecommendations = MutableStateFlow<Map<String, Set<String>>>(emptyMap())

    /**
     * The recommendations loaded for the dishes (LoadRecommendationsCoroutine), by dish and
     * section title.
     */
    val recommendations = RecommendationStore()

    /**
     * Whether a collaboration keeps the recommendations of its other dishes when one of its dishes
     * gets new ones; off, as on the super group and search screens.
     */
    val keepsCollaborationRecommendations = MutableStateFlow(false)

    /** The kept recommendations, which SectionsCollector builds the items' recommendations from. */
    val deliveryStates: StateFlow<Map<RecommendationKey, List<*>>>
        get() = recommendations.recommendations

    fun trackRecommendationClosed(sourceProduct: String, recommendationId: String) {
        closedRecommendations.update { closed ->
            closed + (sourceProduct to (closed[sourceProduct].orEmpty() + recommendationId))
        }
    }
}
