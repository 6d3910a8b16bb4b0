/*
 * Launches the in-app review flow for a ReviewInfo and suspends until the returned Play task
 * finishes. Success resumes the coroutine and failure throws its exception.
 */
package app.catalog

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReviewRequester(
    private val manager: ReviewManager,
    private val context: Context,
    private val reviewInfo: ReviewInfo
) {
    suspend fun request() {
        // The context must be an Activity, or this cast fails before the flow starts.
        val activity = context as Activity

        val task = manager.launchReviewFlow(activity, reviewInfo)
        suspendCancellableCoroutine<Void?> { continuation ->
            continuation.invokeOnCancellation { }

            // A finished task is resolved directly from its result or exception. Otherwise
            // listeners resume the continuation later.
            if (task.isComplete) {
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    continuation.resumeWithException(task.exception!!)
                }
            } else {
                task.addOnSuccessListener { continuation.resume(it) }
                // Only the failure listener names an executor, the main thread.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { continuation.resumeWithException(it) }
            }
        }
    }
}
