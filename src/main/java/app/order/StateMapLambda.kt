/*
 * Maps a state value to a new copy using the stored basket, and the index chooses which state type
 * the value is cast to.
 */
package app.order

import app.model.basket.Basket
import cartmodel.InfoCardData
import cartstate.CartContent
import cartstate.CartScreenState
import checkout.CheckoutState

class StateMapLambda(private val basket: Basket?, private val index: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (index) {
            // Dishes are copied as expanded, the info card is reset to a default and the message
            // comes from the basket's desc. If dishes are null, hasDishes is false.
            0 -> {
                val state = value as CartScreenState
                val dishes = state.content.dishes
                val hasDishes = dishes != null
                val expandedDishes = dishes?.copy(expanded = true)
                val infoCard = InfoCardData()
                val message = basket?.desc
                state.copy(content = CartContent(hasDishes, expandedDishes, infoCard, message))
            }

            else -> {
                // A null basket throws at !!, and editing is allowed only when the basket has at
                // least one item.
                val state = value as CheckoutState
                state.copy(isEditable = basket!!.items.isNotEmpty())
            }
        }
    }
}
