package app.menu.recommendations

import app.dishes.models.DishScreenItem

/**
 * The recommended dishes of a store, as items of the dish screen.
 */
interface RecommendationsSource {
    suspend fun loadRecommendations(storeId: String): List<DishScreenItem>
}
