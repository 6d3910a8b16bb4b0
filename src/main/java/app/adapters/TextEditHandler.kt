package app.adapters

import app.model.DeliveryHint
import app.order.state.BottomOrderContainerState
import app.markers.BottomOrderContainerBasketInfo
import app.markers.BottomOrderContainerPromoHint

/**
 * kind 0 applies a w2.e_2 edit to a TextEditState; any other kind returns an updated
 * BottomOrderContainerState.
 */
class TextEditHandler(
    val mode: Boolean,
    val enabled: Boolean,
    val state: Any?,
    val composition: Any?,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            val value = arg as w2.e_2
            // The edit applies only when mode is false and enabled is true. The returned Boolean
            // reports whether it was applied.
            if (!mode && enabled) {
                val editState = state as TextEditState
                val inputSession = editState.inputSession
                val onValueChange = editState.onValueChange
                if (inputSession != null) {
                    val operations = listOf<c3.h_2>(c3.e_2(), c3.a_2(value, 1))
                    val ops = editState.processor.a(operations)
                    inputSession.a(null, ops)
                    onValueChange.invoke(ops)
                } else {
                    val text = value.a
                    val length = text.length
                    // Without an input session the whole text is replaced and the cursor goes to
                    // its end, e.g. length 5 gives range (5, 5).
                    onValueChange.invoke(c3.y_2(text, com.bumptech.glide.d_2.A(length, length), 4))
                }
                return true
            }
            return false
        }

        val current = arg as BottomOrderContainerState
        if (mode) {
            val basket = current.basket
            val info = if (!enabled) {
                (state as Pair<*, *>?)?.first as BottomOrderContainerBasketInfo?
            } else {
                null
            }

            // A non-null hint is used only when enabled. Otherwise promo comes from the Pair's
            // second, or null when state is null.
            val hint = composition as DeliveryHint?
            val promo = if (hint != null && enabled) {
                BottomOrderContainerPromoHint(hint.title, hint.hint, hint.icon, null)
            } else {
                (state as Pair<*, *>?)?.second as BottomOrderContainerPromoHint?
            }

            return current.copy(basket = basket.copy(isActual = true, basket = info, promo = promo))
        } else {
            // With mode false only isActual is cleared; basket info and promo stay as they were.
            return current.copy(basket = current.basket.copy(isActual = false))
        }
    }
}
