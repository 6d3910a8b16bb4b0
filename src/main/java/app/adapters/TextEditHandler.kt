/*
 * Produces an updated BottomOrderContainerState whose basket visibility follows mode. When mode is
 * set, the basket is shown and its info and promo hint are rebuilt from the captured pair and the
 * optional DeliveryHint. Otherwise it is only hidden. Every other field of the state and basket is
 * carried over through copy.
 */
package app.adapters

import app.model.DeliveryHint
import app.order.state.BottomOrderContainerState
import app.markers.BottomOrderContainerBasketInfo
import app.markers.BottomOrderContainerPromoHint

class TextEditHandler(
    val mode: Boolean,
    val enabled: Boolean,
    val state: Any?,
    val composition: Any?,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {

        val current = arg as BottomOrderContainerState
        if (mode) {
            val basket = current.basket
            // The info comes from the pair's first element only when enabled is false. When
            // enabled is true, or the pair is null, it is cleared.
            val info = if (!enabled) {
                (state as Pair<*, *>?)?.first as BottomOrderContainerBasketInfo?
            } else {
                null
            }

            val hint = composition as DeliveryHint?
            val promo = if (hint != null && enabled) {
                BottomOrderContainerPromoHint(hint.title, hint.hint, hint.icon, null)
            } else {
                (state as Pair<*, *>?)?.second as BottomOrderContainerPromoHint?
            }

            return current.copy(basket = basket.copy(isVisible = true, basketInfo = info, basketPromoHint = promo))
        } else {
            return current.copy(basket = current.basket.copy(isVisible = false))
        }
    }
}
