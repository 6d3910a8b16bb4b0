/*
 * Holds the feedback widget's state by mirroring each successful feedback from GetFeedbackUseCase
 * into FeedbackUi, and turns close, dislike and like clicks into requests. Every click goes
 * through launchIfIdle, which sets that action's progress flag and runs the request with the
 * current feedback id. On a non-null result it clears the feedback; otherwise it sends an error.
 * Either way it then resets the flag and refreshes the use case. The three progress flags act as
 * one lock, so one request runs at a time.
 */
package app.feedback3

import app.coroutines4.StateStore
import app.feedback.model.DislikeUseCase
import app.feedback.model.Reporter as FeedbackDismissUseCase
import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback.model.GetFeedbackUseCase
import app.feedback.model.Success
import app.feedback4.FeedbackAction
import app.feedback4.FeedbackCategoryUi
import app.feedback4.FeedbackCloseClickEvent
import app.feedback4.FeedbackDislikeClickEvent
import app.feedback4.FeedbackDislikeCompleteEvent
import app.feedback4.FeedbackLikeClickEvent
import app.feedback4.FeedbackState
import app.feedback4.FeedbackUi
import errors.ShowableException
import events.EventSender
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.mapNotNull

class FeedbackViewModel(
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val feedbackLikeUseCase: FeedbackLikeUseCase,
    private val feedbackDislikeUseCase: DislikeUseCase,
    private val feedbackDismissUseCase: FeedbackDismissUseCase,
    private val errorSender: EventSender
) : StateStore<FeedbackState, FeedbackAction>(
    initialState = FeedbackState(feedbackUi = null),
    logName = "FeedbackViewModel"
) {

    init {
        launch {
            // Events that are not Success, or that carry no feedback, are dropped, so the last
            // shown feedback stays until a new one arrives.
            getFeedbackUseCase.events.mapNotNull { (it as? Success)?.feedback }
                .collect {
                    updateState {
                        // Items are mapped to FeedbackCategoryUi and frozen into an immutable list
                        // for the UI.
                        copy(feedbackUi = FeedbackUi(it.id, it.orderId, it.number, it.items.map { item -> FeedbackCategoryUi(item.id, item.name, item.image) }.toImmutableList(), false, false, false))
                    }
                }
        }
    }

    override fun handleEvent(event: FeedbackAction) {
        when (event) {
            is FeedbackCloseClickEvent ->
                launchIfIdle(
                    each = {
                        updateState {
                            (feedbackUi?.let {
                                // The state is left as is when there is no feedback to mark.
                                copy(feedbackUi = it.copy(closeProgress = true))
                            } ?: this)
                        }
                    },
                    func = {
                        feedbackDismissUseCase.sendReport(it, FeedbackSource.OLD_WIDGET)
                    },
                    f3 = {},
                    f4 = {
                        updateState {
                            (feedbackUi?.let {
                                copy(feedbackUi = it.copy(closeProgress = false))
                            } ?: this)
                        }
                    }
                )
            is FeedbackDislikeClickEvent ->
                launchIfIdle(
                    each = {
                        updateState {
                            (feedbackUi?.let {
                                copy(feedbackUi = it.copy(dislikeProgress = true))
                            } ?: this)
                        }
                    },
                    func = {
                        getState().feedbackUi?.let { feedback ->
                            feedbackDislikeUseCase.sendFeedback(feedback.orderId, feedback.number.toString(), it, FeedbackSource.OLD_WIDGET)
                        }
                        true
                    },
                    f3 = {},
                    f4 = {
                        updateState {
                            (feedbackUi?.let {
                                copy(feedbackUi = it.copy(dislikeProgress = false))
                            } ?: this)
                        }

                        val state = feedbackDislikeUseCase.state.value

                        if (state != null) {
                            sendAction(FeedbackDislikeCompleteEvent())
                        }
                    }
                )
            is FeedbackLikeClickEvent ->
                launchIfIdle(
                    each = {
                        updateState {
                            (feedbackUi?.let {
                                copy(feedbackUi = it.copy(likeProgress = true))
                            } ?: this)
                        }
                    },
                    func = {
                        feedbackLikeUseCase.fetchDetails(it, FeedbackSource.OLD_WIDGET)
                    },
                    f3 = {
                        updateState { copy(feedbackUi = null) }
                    },
                    f4 = {
                        updateState {
                            (feedbackUi?.let {
                                copy(feedbackUi = it.copy(likeProgress = false))
                            } ?: this)
                        }
                    }
                )
        }
    }

    // Ignored while another feedback request is still in progress.
    private fun launchIfIdle(each: () -> Unit, func: suspend (String) -> Any?, f3: (Any) -> Unit, f4: () -> Unit) {
        // The state is read synchronously, and each() sets a progress flag before launching, so a
        // second click arriving while a request runs is rejected here; with no feedback at all,
        // the guard lets the call through.
        val state = getState()

        state.feedbackUi?.let {
            if (it.likeProgress || it.dislikeProgress || it.closeProgress) {
                return
            }
        }

        each()

        launch {
            getState().feedbackUi
                ?.let {
                    // func gets the feedback id read inside the coroutine; a non-null result
                    // counts as success and goes to f3 before the feedback is cleared, while null
                    // sends an error and keeps the feedback.
                    func(it.id)
                        ?.let {
                            f3(it)
                            updateState { copy(feedbackUi = null) }
                        }
                        ?: kotlin.run {
                            errorSender.send(ShowableException(null))
                        }

                    // f4 runs on both outcomes so the progress flag is reset; after a success the
                    // feedback is already null and the reset does nothing.
                    f4()

                    // A refresh happens only when a feedback existed, whether or not the request
                    // succeeded.
                    getFeedbackUseCase.refresh()
                }
                ?: kotlin.run {
                    // With no feedback to act on, an error is sent and f4 still runs, but no
                    // refresh is requested.
                    errorSender.send(ShowableException(null))
                    f4()
                }
        }
    }
}
