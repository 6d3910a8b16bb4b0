/*
 * Reduces each TipsEvent into a new TipsState and sends effects such as NextNavigation and OnClose
 * to the screen. Tip and payment changes are followed by publishState, which derives showPayments
 * and isButtonEnable from the selected tip, the payments and the like/dislike flags. Like and
 * dislike rebuild the offered tips from pendingOrder, and dismissing submits that choice for
 * pendingOrder, guarded by isProcessing.
 */
package tips

import analytics2.AnalyticsHelper
import analytics2.logEvent
import app.effects.PaymentsUseCase
import app.core.PaymentFeatureFactory
import app.feedback.model.DislikeUseCase
import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import app.feedback.model.FeedbackLikeUseCase as LikeUseCase
import app.feedback.model.GetFeedbackUseCase
import events.EventSender
import app.coroutines4.StateStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TipsViewModel(
    internal val orderId: String,
    internal val source: FeedbackSource,
    internal val paymentsUseCase: PaymentsUseCase,
    internal val payUseCaseFactory: PaymentFeatureFactory,
    internal val errorSender: EventSender,
    private val likeUseCase: LikeUseCase,
    private val dislikeUseCase: DislikeUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
) : StateStore<TipsState, TipsEvent>(
    initialState = TipsState(
        subtitle = null,
        payments = persistentListOf(),
        showPayments = false,
        tips = persistentListOf(),
        isButtonEnable = false,
        isLoading = false,
        likeSelected = false,
        dislikeSelected = false,
        images = persistentListOf(),
    ),
    logName = "TipsViewModel"
) {

    /**
     * Its low and high amounts fill the like/dislike tip lists, and submitPendingOrder sends it;
     * while null, those lists hold only the user entry and nothing is sent.
     */
    internal var pendingOrder: Feedback? = null

    /**
     * Set when a like or dislike submission starts and never cleared in this class, so later
     * submitPendingOrder calls return at once.
     */
    @Volatile
    private var isProcessing = false

    init {
        launch { LoadTipStateCoroutine(this@TipsViewModel)() }
        launch { ObserveTipsCoroutine(this@TipsViewModel)() }
        arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.logEvent("tips_popup_show")
        }
    }

    override fun handleEvent(event: TipsEvent) {
        when (event) {
            is OnPaymentMethodChanged -> {
                // publishState runs right after the launch call, from the tips and payments
                // already in state, without waiting for SubmitTipCoroutine.
                launch {
                    SubmitTipCoroutine(this@TipsViewModel, event.payment)()
                }
                publishState()
            }

            TipsEvent.OnCloseClick -> {
                arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.logEvent(
                        "tips_popup_close",
                        "reason" to "send"
                    )
                }
                // isButtonEnable is the value publishState last wrote; when it is false the close
                // click is only logged.
                if (state.isButtonEnable) {
                    launch { LoadTipsFlowCoroutine(this@TipsViewModel)() }
                }
            }

            is OnTipsSelected -> {
                updateState { copy(tips = tips.selectTip(event.tips)) }
                publishState()
            }

            is OnTipsUpdated -> {
                // Typed text is applied only to the user's own entry; events for FIXED entries are
                // dropped.
                if (event.tips.type != ActionButton.USER) return
                updateState { copy(tips = tips.selectTip(event.tips)) }
                publishState()
                // parseTips then gives the user entry the typed amount and selection, and the
                // second publishState uses that value: "150 " trims to 150, so payments show;
                // "abc" yields null, counted as 0, so they hide.
                updateState {
                    copy(tips = event.value.parseTips())
                }
                publishState()
            }

            TipsEvent.OnDislikeClick -> {
                sendAction(NextNavigation(DeletionReasonItemDto.Other))
                // The navigation effect is sent on every click, but the flag and tip list change
                // only while dislike is not already selected; newSelected is always true here.
                if (!state.dislikeSelected) {
                    val newSelected = !state.dislikeSelected
                    updateState { copy(dislikeSelected = newSelected, likeSelected = false) }
                    // The list is rebuilt from pendingOrder with nothing selected; publishState is
                    // not called here, so showPayments and isButtonEnable keep their earlier
                    // values until it next runs.
                    updateState { copy(tips = getDislikeTips()) }
                }
            }

            TipsEvent.OnLikeClick -> {
                sendAction(NextNavigation(DeletionReasonItemDto.Correct))
                if (!state.likeSelected) {
                    val newSelected = !state.likeSelected
                    updateState { copy(likeSelected = newSelected, dislikeSelected = false) }
                    updateState { copy(tips = getLikeTips()) }
                }
            }

            TipsEvent.OnDismiss -> {
                // GlobalScope keeps the submission apart from the view model's own coroutines, and
                // this handler returns without waiting for it.
                GlobalScope.launch { submitPendingOrder() }
            }
        }
    }

    /**
     * Sends Other when dislike is selected and Correct otherwise, including when neither is, then
     * after 100 ms sends OnClose, which NavigationEffectCollector turns into onClose.
     */
    internal suspend fun navigateAfterDelay() {
        sendAction(
            NextNavigation(
                if (state.dislikeSelected) DeletionReasonItemDto.Other
                else DeletionReasonItemDto.Correct
            )
        )
        delay(100)
        sendAction(TipsEffect.OnClose)
    }

    /**
     * Only the NEW_WIDGET source requests feedback for this order; the use case is cleared right
     * after the send returns.
     */
    internal suspend fun requestFeedbackIfNewWidget() {
        if (source != FeedbackSource.NEW_WIDGET) return
        getFeedbackUseCase.send(orderId, source)
        getFeedbackUseCase.clear()
    }

    /**
     * A like sends the feedback id; a dislike sends the order id, the order number as text and the
     * id; each then clears the feedback use case. With neither selected nothing is sent and
     * isProcessing stays false.
     */
    internal suspend fun submitPendingOrder() {
        if (isProcessing) return
        val order = pendingOrder ?: return
        if (state.likeSelected) {
            isProcessing = true
            likeUseCase.fetchDetails(order.id, source)
            getFeedbackUseCase.clear()
        }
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

    /**
     * A selected tip counts only with a value above zero; a user entry with no parsed value counts
     * as 0.
     */
    private fun hasSelectedTip(): Boolean {
        val selectedTip = state.tips.firstOrNull { it.selected }
        val tipValue = selectedTip?.value
        val firstOrNull = (tipValue ?: 0) > 0
        return firstOrNull
    }

    /**
     * Examples: like chosen and no tip gives true; a 100 tip with a selected payment gives true;
     * no feedback and no tip gives false, because the inner check also needs a tip.
     */
    fun canSubmit(): Boolean {
        // With a tip chosen or no feedback given, a payment method has to be selected
        return if (hasSelectedTip() || (state.likeSelected || state.dislikeSelected).not()) {
            hasSelectedTip() && state.payments.any { it.isSelected }
        } else {
            true
        }
    }

    /**
     * showPayments follows whether the selected tip is above zero and isButtonEnable follows
     * canSubmit; after tips or payments change this must run, or both flags stay stale.
     */
    internal fun publishState() {
        val selectedTip = state.tips.firstOrNull { it.selected }
        val tipValue = selectedTip?.value
        val firstOrNull = (tipValue ?: 0) > 0
        val button = canSubmit()
        updateState { copy(showPayments = firstOrNull, isButtonEnable = button) }
    }

    /** The current state. */
    val state: TipsState
        get() = getState()

    /** The order's feedback, whose tip amounts the popup offers. */
    internal val feedbackUseCase: GetFeedbackUseCase
        get() = getFeedbackUseCase

    /** Sends [effect] to the popup's screen. */
    fun sendEvent(effect: TipsEffect) = sendAction(effect)

    /** Marks [tip] as the selected one and every other tip as not selected. */
    private fun ImmutableList<Tips>.selectTip(tip: Tips): ImmutableList<Tips> =
        map { it.copy(selected = it.type == tip.type && it.value == tip.value) }.toImmutableList()

    /** The typed amount becomes the value of the selected user tip; a text that is no number gives none. */
    private fun String.parseTips(): ImmutableList<Tips> =
        state.tips.map { if (it.type == ActionButton.USER) it.copy(value = trim().toIntOrNull(), selected = true) else it.copy(selected = false) }
            .toImmutableList()

    /** After a like: the order's low and high tip amounts and an amount of the user's own. */
    private fun getLikeTips(): ImmutableList<Tips> = listOfNotNull(
        pendingOrder?.let { Tips(it.low, false, ActionButton.FIXED) },
        pendingOrder?.let { Tips(it.high, false, ActionButton.FIXED) },
        Tips(null, false, ActionButton.USER),
    ).toImmutableList()

    /** After a dislike: only the order's low tip amount and an amount of the user's own. */
    private fun getDislikeTips(): ImmutableList<Tips> = listOfNotNull(
        pendingOrder?.let { Tips(it.low, false, ActionButton.FIXED) },
        Tips(null, false, ActionButton.USER),
    ).toImmutableList()
}
