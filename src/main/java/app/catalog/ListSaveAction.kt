/*
 * Submits a store review for the id carried in the request.
 */
package app.catalog

import app.discovery.StoreReviewData

internal suspend fun CatalogViewModel.saveList(request: StoreReviewData) {
    storeReviewInteractor.submitReview(request.id)
}
