/*
 * Copies feedback into screen state by kind: 0 sets a menu flag, and any other kind copies Success
 * feedback into a detail-order state.
 */
package app.catalog

import app.feedback.model.FeedbackState
import app.feedback.model.Success
import app.ui.events.DetailOrderScreenState

class ItemUpdater(private val item: FeedbackState, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val it = p1 as MenuViewState
                // False for non-Success states and for a Success with null feedback.
                it.copy(showFeedback = item is Success && item.feedback != null) }
            else -> { val it = p1 as DetailOrderScreenState
    // This kind requires a Success state; any other FeedbackState fails the cast.
    it.copy(feedbackState = it.feedbackState.copy(feedback = (item as Success).feedback)) }
        }
    }
}
