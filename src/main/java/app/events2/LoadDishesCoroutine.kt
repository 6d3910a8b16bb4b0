/*
 * Adds one unit of the requested product to the basket, optionally attaching meta ids taken from
 * the dish's compositions. For a custom combo, the state update and reload run before the basket
 * call.
 */
package app.events2

import app.basket2.UiStateTransform
import app.dishes.models.DishScreenItem
import kotlinx.coroutines.CoroutineScope

class LoadDishesCoroutine(val viewModel: DishesViewModel, val request: DishScreenItem) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A dish with no composition entry gives an empty list, and selections without a selected
        // dish or meta id are skipped.
        val includedIds: List<String> = if (viewModel.settings.dishes.sendCompositions) {
            val compositions = viewModel.getState().compositions
            val selections = compositions.getOrDefault(request.dish.id, emptyList())
            val metaIds = ArrayList<String>()
            for (selection in selections) {
                val metaId = selection.selectedDish?.metaId
                if (metaId != null) {
                    metaIds.add(metaId)
                }
            }
            metaIds
        } else {
            emptyList()
        }
        if (request.isCustomCombo) {
            viewModel.updateState(UiStateTransform.SLOT_13)
            viewModel.reload()
        }
        viewModel.basketInteractor.addItem(request.productId, 1, request.groupId, request.groupType, request.sourceProduct, includedIds)
    }
}
