/*
 * Reloads the rack sections for an opened dish and passes each emitted state to ResultCollector,
 * which receives the racks that were held before the call.
 */
package app.events2

import app.dishes.models.DishOpenParams
import app.menu.recommendations.LoadRacksLambda
import app.menu.recommendations.MenuSectionsBuilder
import app.menu.recommendations.RackHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class SubmitOrderCoroutine(val viewModel: DishesViewModel, val request: DishOpenParams?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val currentRacks = (viewModel.pagerProxyStore as RackHolder).pagers
        // Copies the list before the holder is cleared, so the old racks stay available to the
        // loader and collector.
        val existingRacks = currentRacks.map { it }
        (viewModel.pagerProxyStore as RackHolder).pagers = emptyList()
        val params = request
        val dishId = params?.dishId ?: return
        val categoryId = params.categoryId
        val viewMode = params.viewMode
        // Is true whenever the root differs from "checkout", including when pagerArgs is null.
        val useCheckout = viewModel.pagerArgs?.root != "checkout"
        flow(LoadRacksLambda((viewModel.useCase as MenuSectionsBuilder), useCheckout, existingRacks, viewMode, categoryId, dishId)).collect(ResultCollector(viewModel, existingRacks))
    }
}
