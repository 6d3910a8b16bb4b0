/*
 * Runs one payment attempt for an OrderPaymentHandler and reports every step on its events stream.
 * It emits ALTERNATE first, then checks canProceed and maps the card option to payment parameters.
 * Then it pays, emits a Result and clears the stream with null. Because that stream replays one
 * value, each exit path ends with null, so a later collector does not get a stale event.
 */
package app.basket

import app.effects.PaymentError
import app.effects.PaymentSuccess
import app.navigation.NavigationEvent
import app.navigation.Result
import kotlinx.coroutines.delay
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.CardPayParams
import payment.card.NewCardOption
import payment.card.SberPayCardOption
import payment.card.SberPayWalletOption

internal class PaymentRequestFlow(
    private val owner: OrderPaymentHandler,
    private val canProceed: suspend () -> Boolean,
    private val retryLimit: Int?,
    private val request: CardOption?,
    private val onDeclined: suspend () -> Unit,
) {
    suspend fun run() {
        owner._events.tryEmit(NavigationEvent.ALTERNATE)

        if (!canProceed()) {
            owner._events.tryEmit(null)
            return
        }

        // Must be set before pay, which reads pendingOrderId from the use case.
        owner.payUseCase.pendingOrderId = retryLimit

        val params = when (val card = request) {
            is NewCardOption -> {
                owner._events.tryEmit(NavigationEvent.DEFAULT)
                // The NewCardOption event stays replayed for 500 ms before null replaces it.
                delay(500L)
                owner._events.tryEmit(null)
                return
            }

            is CardMethod -> CardPayParams(card.cardSignature)

            // Matches only when the option equals this single instance.
            SberPayCardOption.instance -> SberPayWalletOption.instance

            null -> {
                owner._events.tryEmit(null)
                return
            }

            // Any other card option has nothing to pay with here.
            else -> {
                owner._events.tryEmit(null)
                return
            }
        }

        try {
            val res = owner.payUseCase.pay(params)
            if (res is PaymentSuccess) {
                // Runs only after a PaymentSuccess, before the Result is emitted.
                onDeclined()
            }
            owner._events.tryEmit(Result(res))
        } catch (f: Throwable) {
            // A thrown failure still reaches collectors, as a Result wrapping PaymentError with
            // the failure's message.
            owner._events.tryEmit(Result(PaymentError(f.message)))
        }

        delay(500L)
        owner._events.tryEmit(null)
    }
}
