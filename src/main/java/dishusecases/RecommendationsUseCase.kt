package dishusecases

import app.dishes.models.DishScreenItem

/**
 * The dishes recommended with a dish.
 */
interface RecommendationsUseCase {

    /** The recommendations for the dish card [productId] ("recommendations/{id}"). */
    suspend fun loadRecommendations(productId: String): List<DishScreenItem>
}
