/*
 * Handles payment outcome events. A success launches PurchaseHandler with the order id and pay
 * parameters. An error records a payment_fail event with payment type and reason on both analytics
 * trackers, sends a Sec3WrapperError action and reports a PAYMENT_ERROR throwable to every
 * AnalyticsLogger listener. The basket interactor also backs a refresh run in GlobalScope,
 * detached from the screen's lifetime.
 */
package payment.sec3d

import analytics2.AnalyticsHelper
import analytics2.EventStore
import analytics2.EventStore.flushEvent
import app.coroutines4.StateStore
import app.error2.Sec3WrapperError
import app.error2.Sec3dError
import app.error2.Sec3dSuccess
import app.error2.WrapperFailure
import app.storage.ProfileDataInteractor
import logging.AnalyticsLogger
import loyalty.BasketInteractor
import payment.card.NewCardPayParams
import payment.card.CardPayParams
import payment.card.SberPayWalletOption
import payment.card.WalletOption
import payment.wrapper.Sec3dWrapperState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Sec3dWrapperViewModel(
    val basketInteractor: BasketInteractor,
    val profileDataInteractor: ProfileDataInteractor
) : StateStore<Sec3dWrapperState, WrapperFailure>(Sec3dWrapperState(), "Sec3dWrapperViewModel") {

    /**
     * Maps pay parameters to the analytics payment_type value. Any other WalletOption subtype
     * throws, which would abort error handling before the error action is sent.
     */
    fun paymentType(payParams: WalletOption): String = when (payParams) {
        is CardPayParams -> "card"
        is NewCardPayParams -> "new_card"
        is SberPayWalletOption -> "sber"
        else -> throw NoWhenBranchMatchedException()
    }

    override fun handleEvent(action: WrapperFailure) {
        when (action) {
            is Sec3dSuccess -> {
                launch(PurchaseHandler(this, action.orderId, action.payParams, null) as suspend CoroutineScope.() -> Unit)
            }
            is Sec3dError -> {
                val payParams = action.payParams
                val reason = action.reason

                // The same event goes to the primary tracker first, then the secondary one.
                val analyticsTrackers = listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
                analyticsTrackers.forEach { tracker ->
                    val paymentType = paymentType(payParams)
                    tracker.flushEvent("payment_fail", "payment_type" to paymentType, "reason" to reason)
                }

                // Sent before the listeners are told; the action carries none of the reason or pay
                // parameter details.
                sendAction(Sec3WrapperError())

                val label = payParams.label()
                val msg = "Reason: $reason. Source: Sec3dWrapperViewModel - callback onError. PayParams.id: $label"
                val error = Throwable(msg)
                // Every registered listener gets the same throwable, whose message holds the
                // reason and the pay parameters' label.
                for (listener in AnalyticsLogger.listeners) {
                    listener.onError("PAYMENT_ERROR", "PAYMENT_ERROR", error)
                }
            }
        }
    }

    /**
     * Reloads the basket after a paid order, outside the screen's scope so that leaving the
     * screen does not cancel it.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun refreshBasketInBackground() {
        GlobalScope.launch { basketInteractor.refreshBasket() }
    }
}
