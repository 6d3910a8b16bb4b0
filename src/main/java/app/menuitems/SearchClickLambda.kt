/*
 * Builds a no-argument click callback from a numeric variant: variants 0 to 3 send a screen event
 * to the view model and return Unit, and any other variant returns whether a last address title
 * exists.
 */
package app.menuitems

import app.search.event.OnBackClickedEvent
import app.search.event.OnClearQueryClickedEvent
import app.search.event.BasketClickedEvent

class SearchClickLambda(
    val viewModel: SearchViewModel,
    val variant: Int,
) : () -> Any {
    /**
     * Variants 0 and 1 both send the back event, and variant 3 falls to the basket event.
     */
    private fun sendEvent() {
        when (variant) {
            0 -> viewModel.onEvent(OnBackClickedEvent())
            1 -> viewModel.onEvent(OnBackClickedEvent())
            2 -> viewModel.onEvent(OnClearQueryClickedEvent())
            else -> viewModel.onEvent(BasketClickedEvent())
        }
    }

    override fun invoke(): Any = when (variant) {
        0, 1, 2, 3 -> {
            sendEvent()
            Unit
        }

        else -> viewModel.addressInteractor.getLastAddressTitle() != null
    }
}
