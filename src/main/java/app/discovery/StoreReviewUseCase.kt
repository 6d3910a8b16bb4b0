/*
 * Wraps the store review repository for fetching the review prompt and for recording a like, a
 * dislike with a comment, or a close. A failed fetch becomes null. Each action goes to the
 * repository first. Only if that succeeds are remote settings resynced, and a failure of that sync
 * is ignored.
 */
package app.discovery

import app.config.RemoteSettingsImpl
import app.payment.spasibo.StoreReviewRepository
import app.settings2.RemoteSettings
import kotlin.coroutines.cancellation.CancellationException

class StoreReviewUseCase(
    private val storeReviewRepository: StoreReviewRepository,
    private val remoteSettings: RemoteSettings,
) {
    suspend fun fetchReviewData(): StoreReviewData? {
        return try {
            storeReviewRepository.getStoreReviews()
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving null.
            if (e is CancellationException) throw e
            null
        }
    }

    suspend fun submitReview(reviewId: String) {
        try {
            storeReviewRepository.likeReview(reviewId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A failed send returns early, so settings are not resynced.
            return
        }
        // Sync failures are swallowed because the review is already recorded.
        try {
            (remoteSettings as RemoteSettingsImpl).syncSettings()
        } catch (e: Exception) {
        }
    }

    suspend fun submitReviewWithComment(reviewId: String, comment: String) {
        try {
            storeReviewRepository.dislikeReview(reviewId, comment)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return
        }
        try {
            (remoteSettings as RemoteSettingsImpl).syncSettings()
        } catch (e: Exception) {
        }
    }

    suspend fun skipReview(reviewId: String) {
        try {
            storeReviewRepository.closeReview(reviewId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return
        }
        try {
            (remoteSettings as RemoteSettingsImpl).syncSettings()
        } catch (e: Exception) {
        }
    }
}
