/*
 * Routes the current payment screen event to a callback. An error calls onError, a 3-D Secure
 * action stores its payment and data pair in effects, and success goes to addCardListener. Null or
 * any other event does nothing.
 */
package app.events

import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as ObservableValue
import payment.card.NewCardPayParams
import payment.models.Sec3dData

fun onError2(
    onError: () -> Unit,
    effects: ObservableValue<Pair<NewCardPayParams, Sec3dData>?>,
    addCardListener: (SuccessAction) -> Unit,
    paymentAnswer: CompositionState<ScreenEvent?>
) {
    when (paymentAnswer.value) {
        is NewCardActionError -> onError()
        is Show3dSecAction -> {
            val effect = paymentAnswer.value as Show3dSecAction
            effects.value = effect.payment to effect.data
        }
        is SuccessAction -> addCardListener.invoke(paymentAnswer.value as SuccessAction)
        else -> Unit
    }
}
