package app.catalog.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Drops the recommendations kept for item [id] under the category titled [categoryTitle].
 */
class RemoveRecommendationJob(
    private val viewModel: MenuCategoriesViewModel,
    private val id: String,
    private val categoryTitle: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingRequests.removeRecommendations(id, categoryTitle)
    }
}
