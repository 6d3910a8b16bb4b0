package app.catalog

import app.feedback.model.FeedbackState
import app.feedback.model.Success

/**
 * Kind 0 (the only one): the menu shows the feedback banner while [feedback] holds a pending
 * feedback of the latest order, and hides it otherwise.
 */
class FeedbackStateUpdate(private val feedback: FeedbackState, private val kind: Int) : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState): MenuViewState =
        state.copy(showFeedback = feedback is Success && feedback.feedback != null)
}
