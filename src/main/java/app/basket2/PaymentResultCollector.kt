/*
 * Collects order-creation states for the checkout presenter and turns each one into a state update
 * and screen actions. emit hands each state to handleEffect. A payment result then shows an error,
 * sends ShowSec3dAction with the request's params and method, or opens either a survey or the
 * order, depending on a remote setting. The DEFAULT navigation event opens the new card screen.
 * Follow-up coroutines are launched in the held scope rather than awaited.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import app.effects.method
import app.effects.params
import app.navigation.result
import app.settings2.settings
import app.screen.events2.OpenCsatAction
import app.screen.events2.OpenNewCardScreenEvent
import app.screen.events2.OpenOrderAction
import app.screen.events2.ShowSec3dAction
import app.navigation.CreateOrderState
import app.navigation.NavigationEvent
import app.navigation.Result as PaymentResultAction
import errors.ShowableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.effects.PayRequest
import app.effects.PaymentError
import app.effects.PaymentSuccess
import app.settings2.EventTrigger as SettingKey
import app.platform.StateUpdate

class PaymentResultCollector(val presenter: CheckoutViewModel, val scope: CoroutineScope) : FlowCollector<CreateOrderState> {
    override suspend fun emit(value: CreateOrderState) {
        handleEffect(value)
    }

    suspend fun handleEffect(effect: CreateOrderState) {
        // Every incoming state is stored first, whatever branch follows.
        presenter.updateState(StateUpdate(9, effect))

        if (effect is PaymentResultAction) {
            when (val result = effect.result) {
                is PaymentError -> {
                    val message = result.message
                    // A PaymentError with a null message shows nothing and launches no error
                    // coroutine.
                    if (message != null) {
                        presenter.errorSender.sendError(ShowableException(message))
                        scope.launch(block = PaymentErrorCoroutine(presenter))
                    }
                }

                is PayRequest -> presenter.sendAction(
                    ShowSec3dAction(
                        Pair(result.params, result.method)
                    )
                )

                is PaymentSuccess -> {
                    // Suspends until the settings flow yields its first value, and reads only that
                    // snapshot.
                    val paymentSetting = presenter.remoteSettings.settingsFlow().first().settings[SettingKey.PAYMENT]
                    // A non-blank payment setting opens the survey instead of the order.
                    if (paymentSetting != null && !paymentSetting.isBlank()) {
                        presenter.sendAction(OpenCsatAction(paymentSetting))
                    } else {
                        presenter.sendAction(OpenOrderAction(result.orderId))
                    }
                }

                else -> Unit
            }
        } else if (effect == NavigationEvent.DEFAULT) {
            presenter.sendAction(OpenNewCardScreenEvent())
        }
        // Launched after every state, including those that match no branch.
        scope.launch(block = PaymentEffectDoneCoroutine(presenter))
    }
}
