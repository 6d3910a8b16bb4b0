/*
 * A function object that dispatches a back click to the view model when its index is 0, and an
 * apply-promo-code click for any other index.
 */
package app.dialog

import app.screen.events.ApplyPromoCodeClickedEvent
import app.screen.events.BackClickEvent

class SendEventAction(
     val viewModel: PromoCodeInputViewModel,
     val index: Int
)  : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.dispatch(BackClickEvent())
            }
            else -> {
                viewModel.dispatch(ApplyPromoCodeClickedEvent())
            }
        }
    }
}
