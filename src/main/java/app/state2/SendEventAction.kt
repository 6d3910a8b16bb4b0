package app.state2

import app.dishes.ui.LoadDishesEvent
import app.dishes.ui.ResetDishesEvent

// Dispatches a new reset or load event to the view model.
class SendEventAction(
    private val viewModel: ChangeDishesViewModel,
    private val eventKind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 yields a reset event and any other value a load event. Each call dispatches a
        // fresh instance.
        val event = when (eventKind) {
            0 -> ResetDishesEvent()
            else -> LoadDishesEvent()
        }
        viewModel.dispatch(event)
    }
}
