/*
 * Turns a parameterless click callback into a basket screen event. Each instance holds the view
 * model and an integer type. Invoking it builds the event for that type and passes it to
 * BasketViewModel.onEvent.
 */
package app.basket2

import app.screen.events2.OnAddApplianceClickEvent
import app.screen.events2.OnBackButtonClickEvent
import app.screen.events2.OnChangeAddressClickEvent
import app.screen.events2.OnChangeCardClickEvent
import app.screen.events2.OnChangeNearDoorClickEvent
import app.screen.events2.OnClearBasketClickEvent
import app.screen.events2.OnCompanyDiscountClickEvent
import app.screen.events2.OnPaidDeliveryInfoClickEvent
import app.screen.events2.OnOrderClickEvent as OnPayClickEvent
import app.screen.events2.OnPayWithBonusesChangeClickEvent as OnPayWithBonusesClickEvent
import app.screen.events2.OnQuestionClickEvent
import app.screen.events2.OnRetryClickEvent
import app.screen.events2.OnSberSpasiboInfoButtonClickedEvent

// Click callback for the basket screen; the type selects which event is sent.
class BasketEventSender(private val viewModel: BasketViewModel, private val type: Int) : () -> Unit {
    override fun invoke() {
        // Types 0 to 11 each pick one event. Any other value, negative ones included, falls
        // through to the back-button event, which the view model answers by closing the basket.
        when (type) {
            // A new event object is built on every invocation, so one sender can serve repeated
            // clicks.
            0 -> viewModel.onEvent(OnAddApplianceClickEvent())
            1 -> viewModel.onEvent(OnQuestionClickEvent())
            2 -> viewModel.onEvent(OnPayWithBonusesClickEvent())
            3 -> viewModel.onEvent(OnSberSpasiboInfoButtonClickedEvent())
            4 -> viewModel.onEvent(OnChangeAddressClickEvent())
            // OnOrderClickEvent is imported as OnPayClickEvent, and the view model answers it by
            // starting checkout.
            5 -> viewModel.onEvent(OnPayClickEvent())
            6 -> viewModel.onEvent(OnChangeCardClickEvent())
            7 -> viewModel.onEvent(OnPaidDeliveryInfoClickEvent())
            8 -> viewModel.onEvent(OnClearBasketClickEvent())
            9 -> viewModel.onEvent(OnRetryClickEvent())
            10 -> viewModel.onEvent(OnChangeNearDoorClickEvent())
            11 -> viewModel.onEvent(OnCompanyDiscountClickEvent())
            else -> viewModel.onEvent(OnBackButtonClickEvent())
        }
    }
}
