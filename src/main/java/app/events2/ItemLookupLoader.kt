/*
 * Loads recommendations for one menu item and stores them in the view model state. load finds the
 * item in allDishes by dish id and skips products that already have recommendations. Otherwise it
 * fetches the recommendations, writes them with update and, if any came back, dispatches a
 * revealed event.
 */
package app.events2

import app.dishes.models.OnRecommendationRevealedEvent
import app.menu.recommendations.RecommendationsLoader
import kotlinx.collections.immutable.toImmutableList

class ItemLookupLoader (
    private val repository: DishesViewModel,
    private val itemId: String
) {
    suspend fun load() {
        val menu = repository.state.allDishes ?: return
        // Null entries and entries without a dish never match.
        val item = menu.firstOrNull { it?.dish?.id == itemId } ?: return

        // Recommendations are only loaded once per product.
        val needsRecommendations = repository.state.recommendations[item.productId].isNullOrEmpty()
        if (!needsRecommendations) return

        val recommendations =
            (repository.recommendationsUseCase as RecommendationsLoader).loadRecommendations(itemId).toImmutableList()

        // An empty result is stored too, but isNullOrEmpty treats it as missing, so a later call
        // fetches again.
        repository.updateState {
            update(item, recommendations = recommendations)
        }

        if (recommendations.isNotEmpty()) {
            // position carries the count; three recommendations give position 3.
            repository.dispatch(
                OnRecommendationRevealedEvent(
                    id = itemId,
                    position = recommendations.size
                )
            )
        }
    }
}
