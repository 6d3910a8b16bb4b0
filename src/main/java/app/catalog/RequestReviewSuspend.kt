/*
 * Builds a coroutine block that asks the review manager for a ReviewInfo only when the state has
 * storeReview data, and stores it in onFinished on success.
 */
package app.catalog

import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun RequestReviewSuspend(
    uiState: MenuViewState,
    reviewManager: ReviewManager,
    onFinished: MutableState<ReviewInfo?>
): suspend CoroutineScope.() -> Unit {
    return {
        uiState.storeReview?.let {
            // The listener fires after the block has returned, and failed tasks leave onFinished
            // unchanged.
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The write is launched in the captured scope, so it runs as a new coroutine
                    // there.
                    launch { onFinished.value = task.result }
                }
            }
        }
    }
}
