/*
 * Holds the state of a per-order dish feedback screen and routes its events. The init block starts
 * LoadDishesCoroutine. Smile and comment events change state through StateReducer, the two next
 * events start SubmitFeedbackCoroutine, and close emits DefaultCloseScreenEvent. The dishes list,
 * messageIndex and pendingMessages are shared with these coroutines, which read and change them
 * directly. When the view model is cleared, SendFeedbackCoroutine sends the cached delayed message
 * for the order together with the pending messages.
 */
package feedback2

import app.coroutines.HistoryFetcher
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.garsalia.ClickEvent
import app.garsalia.CloseClickEvent
import app.garsalia.DefaultCloseScreenEvent
import app.garsalia.GarsaLiaState
import app.garsalia.NextButtonClickEvent
import app.garsalia.NextClickEvent
import app.garsalia.OnCommentChange
import app.garsalia.SmileClickEvent
import app.messages.MessageSender
import app.basket2.UiStateTransform

import evredor.RateDish

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kitchen.base.DelayedMessagesContainer

import model.FeedbackParams

import resources.StringResolver

class NegativeFeedbackViewModel(val orderId: String, val parentAction: String, val resourceProvider: StringResolver, val delayedMessagesContainer: DelayedMessagesContainer,
                                val messageSender: MessageSender, val dishesFeedbackUseCase: HistoryFetcher) :
    StateStore<GarsaLiaState, StoreEvent>(GarsaLiaState("", "", "", null, "", 1, 1, false, false, false), "NegativeFeedbackViewModel") {
    /**
     * This is the position in dishes of the dish on screen. SubmitFeedbackCoroutine increments it
     * before it looks up the next dish.
     */
    var messageIndex = 0

    val dishes = mutableListOf<RateDish>()

    /**
     * SubmitFeedbackCoroutine adds comment texts here, and SendFeedbackCoroutine sends them all in
     * one message.
     */
    val pendingMessages = mutableListOf<String>()

    init {
        StateStore.launch(this) { LoadDishesCoroutine(this@NegativeFeedbackViewModel).run() }
    }

    override fun handleEvent(event: StoreEvent) {
        // An event that is not a ClickEvent throws ClassCastException here. A ClickEvent of any
        // other subtype falls through every branch and is ignored.
        val storeEvent = event as ClickEvent
        if (storeEvent is CloseClickEvent) {
            sendAction(DefaultCloseScreenEvent())
        } else if (storeEvent is SmileClickEvent) {
            updateState(StateReducer(0, storeEvent))
        } else if (storeEvent is NextClickEvent) {
            submitFeedback(true)
        } else if (storeEvent is NextButtonClickEvent) {
            submitFeedback(false)
        } else if (storeEvent is OnCommentChange) {
            updateState(StateReducer(1, storeEvent))
        }
    }

    fun onEvent(event: StoreEvent) = dispatch(event)

    fun submitFeedback(sendNow: Boolean) {
        // The id, rate and comment are captured when this is called, so state changes made after
        // the coroutine starts do not alter these params.
        val params = FeedbackParams(getState().id, getState().rate, getState().comment)
        StateStore.launch(this) { SubmitFeedbackCoroutine(this@NegativeFeedbackViewModel, params, sendNow).run() }
    }

    /** Applies one of the shared dish-feedback transforms (loading and sending flags). */
    fun updateState(transform: UiStateTransform) = updateState { transform(this) as GarsaLiaState }

    override fun onCleared() {
        // A GlobalScope coroutine is not cancelled when this view model is cleared, so the send
        // can finish after the view model is gone.
        GlobalScope.launch(Dispatchers.Main) { SendFeedbackCoroutine(this@NegativeFeedbackViewModel).run() }
        super.onCleared()
    }

    companion object {
        fun currentState(vm: NegativeFeedbackViewModel) = vm.getState()

        const val initialIndex = 0
    }
}
