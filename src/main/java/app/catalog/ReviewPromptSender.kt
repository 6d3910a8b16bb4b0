package app.catalog

import app.discovery.StoreReviewData

/**
 * Sends the user's yes to the store review [prompt] (MenuActions' kind 1), as
 * [CatalogViewModel.respondToRequest] does for an accepted request.
 */
internal class ReviewPromptSender(
    private val viewModel: CatalogViewModel,
    private val prompt: StoreReviewData
) {
    suspend fun run() {
        viewModel.storeReviewInteractor.submitReview(prompt.id)
    }
}
