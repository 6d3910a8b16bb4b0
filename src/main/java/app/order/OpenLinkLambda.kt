/*
 * Click action that sends a cart event to the view model: index 0 opens dishes and any other index
 * opens the info card.
 */
package app.order

import cartstate.OpenDishes
import cartstate.OpenInfoCard

class OpenLinkLambda(private val viewModel: CartViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.onEvent(OpenDishes)
            }

            else -> {
                viewModel.onEvent(OpenInfoCard)
            }
        }
    }
}
