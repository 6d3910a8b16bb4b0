/*
 * Submits the vote for the current dish and moves the screen on. If there is no next dish, it
 * applies SLOT_20, sends the vote, then closes the screen. Otherwise it sends the vote, applies
 * SLOT_21 and shows the next dish. When sendNow is false and a comment exists, it may also queue a
 * text for SendFeedbackCoroutine.
 */
package feedback2

import app.basket2.UiStateTransform
import app.garsalia.DefaultCloseScreenEvent


import model.FeedbackParams

internal class SubmitFeedbackCoroutine(private val viewModel: NegativeFeedbackViewModel, private val params: FeedbackParams, private val sendNow: Boolean) {
    suspend fun run() {
        if (!NegativeFeedbackViewModel.Companion.currentState(this.viewModel).hasNext) {
            this.viewModel.updateState(UiStateTransform.SLOT_20)
        }
        this.viewModel.dishesFeedbackUseCase.updateVote(this.viewModel.orderId, this.params.dishId, this.params.rate, this.params.comment, this.sendNow)
        // The title and comment here come from the current state, not from params, so they reflect
        // any changes made while updateVote ran.
        if (!this.sendNow && NegativeFeedbackViewModel.Companion.currentState(this.viewModel).comment.length > 0) {
            val rate = this.viewModel.getState().rate
            // A missing rate counts as 3, so nothing is queued for it. For example, rate 2 queues
            // the dish title and comment, while rate 3 does not.
            if ((rate ?: 3) <= 2) {
                this.viewModel.pendingMessages.add((this.viewModel.resourceProvider.getString(com.fastrunkitchen.R.string.dishes_feedback_dish) + " " + this.viewModel.getState().title + "\n") + this.viewModel.resourceProvider.getString(com.fastrunkitchen.R.string.dishes_feedback_comment_send) + " " + this.viewModel.getState().comment + "\n")
            }
        }
        if (!NegativeFeedbackViewModel.Companion.currentState(this.viewModel).hasNext) {
            this.viewModel.sendAction(DefaultCloseScreenEvent())
        } else {
            this.viewModel.updateState(UiStateTransform.SLOT_21)
        }
        if (this.viewModel.getState().hasNext) {
            // messageIndex is incremented before the lookup. If no dish exists at the new index,
            // no dish state is applied.
            val nextDish = this.viewModel.dishes.getOrNull(++this.viewModel.messageIndex)
            if (nextDish != null) {
                this.viewModel.updateState(DishStateReducer(nextDish, this.viewModel))
            }
        }
    }
}
