/*
 * Reads the state's current value, casts it to String, and submits it under key as a review
 * comment.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import app.discovery.StoreReviewUseCase

suspend fun SaveStateJob(store: StoreReviewUseCase, key: String, flow: MutableState<*>) {
    val value = flow.value
    store.submitReviewWithComment(key, value as String)
}
