package tips

import analytics2.AnalyticsHelper
import analytics2.logEvent
import app.effects.PaymentsUseCase
import app.core.PaymentFeatureFactory
import app.feedback.model.DislikeUseCase
import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import app.feedback.model.LikeUseCase
import app.feedback.model.GetFeedbackUseCase
import app.coroutines.FeedbackSender
import app.coroutines4.StateStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TipsViewModel(
    private val orderId: String,
    private val source: FeedbackSource,
    private val paymentsUseCase: PaymentsUseCase,
    private val payUseCaseFactory: PaymentFeatureFactory,
    private val errorSender: FeedbackSender,
    private val likeUseCase: LikeUseCase,
    private val dislikeUseCase: DislikeUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
) : StateStore<TipsState, TipsEvent, TipsEffect>(
    initialState = TipsState(
        subtitle = null,
        payments = emptyList(),
        showPayments = false,
        tips = emptyList(),
        isButtonEnable = false,
        isLoading = false,
        likeSelected = false,
        dislikeSelected = false,
        images = emptyList(),
    ),
    tag = "TipsViewModel"
) {

    /**
     * submitPendingOrder returns without sending anything while this is null.
     */
    private var pendingOrder: Feedback? = null

    @Volatile
    private var isProcessing = false

    init {
        launch(LoadTipStateCoroutine(this))
        launch(ObserveTipsCoroutine(this))
        arrayOf(AnalyticsHelper.primaryTracker, AnalyticsHelper.secondaryTracker).forEach {
            it.trackEvent("tips_popup_show")
        }
    }

    override fun handleEvent(event: TipsEvent) {
        when (event) {
            is OnPaymentMethodChanged -> {
                launch(
                    SubmitTipCoroutine(this, event.payment)
                )
                publishState()
            }

            TipsEvent.OnCloseClick -> {
                arrayOf(AnalyticsHelper.primaryTracker, AnalyticsHelper.secondaryTracker).forEach {
                    it.logEvent(
                        "tips_popup_close",
                        "reason" to "send"
                    )
                }
                // Closing starts the tips flow only when the button is enabled; otherwise the
                // close is just logged.
                if (state.isButtonEnable) {
                    launch(LoadTipsFlowCoroutine(this))
                }
            }

            is OnTipsSelected -> {
                updateState { copy(tips = tips.selectTip(event.tips)) }
                publishState()
            }

            is OnTipsUpdated -> {
                // Only user-entered tips are handled; events for other tip types are ignored.
                if (event.tips.type != TipType.USER) return
                updateState { copy(tips = tips.selectTip(event.tips)) }
                publishState()
                // The typed value replaces the whole tip list, so state is published again for the
                // parsed list.
                updateState {
                    copy(tips = event.value.parseTips())
                }
                publishState()
            }

            TipsEvent.OnDislikeClick -> {
                sendAction(NextNavigation(DeletionReasonItemDto.Other))
                // The navigation effect is sent on every click, but the flag and tip list change
                // only on the first one; newSelected is always true here.
                if (!state.dislikeSelected) {
                    val newSelected = !state.dislikeSelected
                    updateState { copy(dislikeSelected = newSelected) }
                    updateState { copy(tips = getDislikeTips()) }
                }
            }

            TipsEvent.OnLikeClick -> {
                sendAction(NextNavigation(DeletionReasonItemDto.Correct))
                if (!state.likeSelected) {
                    val newSelected = !state.likeSelected
                    updateState { copy(likeSelected = newSelected) }
                    updateState { copy(tips = getLikeTips()) }
                }
            }

            TipsEvent.OnDismiss -> {
                // GlobalScope is not tied to this store's lifecycle, so the submission is not
                // cancelled with it after dismiss.
                GlobalScope.launch { submitPendingOrder() }
            }
        }
    }

    private suspend fun navigateAfterDelay() {
        sendAction(
            NextNavigation(
                if (state.dislikeSelected) DeletionReasonItemDto.Other
                else DeletionReasonItemDto.Correct
            )
        )
        // OnClose always follows the navigation effect, with 100 ms between them.
        delay(100)
        sendAction(TipsEffect.OnClose)
    }

    private suspend fun requestFeedbackIfNewWidget() {
        // Only the NEW_WIDGET source requests feedback; other sources return immediately.
        if (source != FeedbackSource.NEW_WIDGET) return
        getFeedbackUseCase.send(orderId, source)
        getFeedbackUseCase.clear()
    }

    private suspend fun submitPendingOrder() {
        if (isProcessing) return
        val order = pendingOrder ?: return
        if (state.likeSelected) {
            isProcessing = true
            likeUseCase.fetchDetails(order.id, source)
            getFeedbackUseCase.clear()
        }
        // Not an else branch: if both flags are set, both like and dislike are sent.
        if (state.dislikeSelected) {
            isProcessing = true
            dislikeUseCase.sendFeedback(
                order.orderId,
                order.number.toString(),
                order.id,
                source
            )
            getFeedbackUseCase.clear()
        }
    }

    private fun hasSelectedTip(): Boolean {
        val selectedTip = state.tips.firstOrNull { it.selected }
        val tipValue = selectedTip?.value
        // A missing tip, a null value or 0 all count as no tip; a value of 50 gives true.
        val firstOrNull = (tipValue ?: 0) > 0
        return firstOrNull
    }

    fun canSubmit(): Boolean {
        // With a tip chosen or no feedback given, a payment method has to be selected
        return if (hasSelectedTip() || (state.likeSelected || state.dislikeSelected).not()) {
            hasSelectedTip() && state.payments.any { it.isSelected }
        } else {
            true
        }
    }

    private fun publishState() {
        val selectedTip = state.tips.firstOrNull { it.selected }
        val tipValue = selectedTip?.value
        val firstOrNull = (tipValue ?: 0) > 0
        val button = canSubmit()
        // Payments are shown only for a selected tip with a value above zero.
        updateState { copy(showPayments = firstOrNull, isButtonEnable = button) }
    }
}
