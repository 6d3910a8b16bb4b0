package dishusecases

import app.dishes.models.DishScreenItem
import app.menu.recommendations.RecommendationsSource

/**
 * Recommendations from [source], without the dish itself and with each product once.
 */
class RecommendationsUseCaseImpl(private val source: RecommendationsSource) : RecommendationsUseCase {

    override suspend fun loadRecommendations(productId: String): List<DishScreenItem> =
        source.loadRecommendations(productId)
            .filter { it.productId != productId }
            .distinctBy { it.productId }
}
