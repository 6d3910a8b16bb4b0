/*
 * Applies each emitted screen state to the view model. A null state closes the screen; any other
 * state is selected, and a dish-changed event follows.
 */
package app.events2

import app.dishes.models.CloseAction
import app.dishes.models.DishesScreenState
import app.dishes.models.OnDishChangedEvent
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(val viewModel: DishesViewModel, val cartIds: List<*>) : FlowCollector<DishesScreenState?> {
    override suspend fun emit(value: DishesScreenState?) {
        if (value == null) {
            viewModel.sendAction(CloseAction.INSTANCE)
            return
        }
        // Pending items is true when any cart id was passed in, and a missing dishIndex selects
        // index 0.
        val updatedState = value.copy(hasPendingItems = cartIds.isNotEmpty())
        val index = value.dishIndex ?: 0
        viewModel.selectDish(updatedState, index)
        viewModel.dispatch(OnDishChangedEvent())
    }
}
