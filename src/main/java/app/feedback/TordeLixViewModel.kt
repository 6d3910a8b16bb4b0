/*
 * Store driving the TordeLix feedback screen. On creation it consumes a TordeLix and puts it into
 * state, or emits CloseEvent when none comes back. Comment edits update state. Sending a non-blank
 * comment sets showSuccess and submits the comment. Closing calls closeTordeLix unless success is
 * already showing, then emits CloseEvent.
 */
package app.feedback

import app.coroutine.CloseTordeLixUseCase
import app.coroutine.ConsumeTordeLixUseCase
import app.coroutine.SendTordeLixCommentUseCase
import app.coroutines4.StateStore

class TordeLixViewModel(
    private val closeTordeLix: CloseTordeLixUseCase,
    private val getTordeLix: ConsumeTordeLixUseCase,
    private val sendComment: SendTordeLixCommentUseCase,
) : StateStore<TordeLixUiState, FeedbackAction>(TordeLixUiState.DEFAULT, "TordeLixViewModel") {

    init {
        // Without a fake door there is nothing to show, so the screen closes
        launch {
            // A null result closes the screen, so the DEFAULT tordeLix is never replaced.
            getTordeLix.consume()?.let {
                updateState { copy(tordeLix = it) }
            } ?: sendAction(CloseEvent.INSTANCE)
        }
    }

    override fun handleEvent(event: FeedbackAction) {
        when (event) {
            is CloseClickedEvent2 -> updateState { copy(comment = event.comment) }
            CloseClickedEvent.INSTANCE -> launch {
                // Once success is shown, closing skips closeTordeLix.
                if (!getState().showSuccess) {
                    closeTordeLix()
                }
                // CloseEvent is emitted only after closeTordeLix returns, when it is called.
                sendAction(CloseEvent.INSTANCE)
            }
            SendRatingEvent.INSTANCE -> {
                // A blank comment, for example only spaces, is ignored: no success view and
                // nothing sent.
                if (getState().comment.isNotBlank()) {
                    // showSuccess is set before the send is launched, so a later close skips
                    // closeTordeLix even while the comment is still being sent.
                    updateState {
                        copy(showSuccess = true)
                    }
                    launch {
                        sendComment(getState().comment)
                    }
                }
            }
        }
    }
}
