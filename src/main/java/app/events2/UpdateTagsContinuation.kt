package app.events2

import app.basket2.UiStateTransform
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import kotlinx.coroutines.CoroutineScope
// The view model whose state is a DishesScreenState is the dish screen's: it adds the card's dish
// with its chosen composition, as LoadDishesCoroutine does.
import app.events2.DishesViewModel

internal suspend fun CoroutineScope.updateTags(
    viewModel: DishesViewModel,
    item: DishScreenItem,
) {
    // The transform and refresh run before the state is read, so super groups are taken from the
    // refreshed state.
    viewModel.updateState(UiStateTransform.INCREASE_COMBO_AMOUNT)
    viewModel.reload()
    val dishUid = item.productId
    val dishSuperGroups = (viewModel.getState() as DishesScreenState).compositions
    val clickedDishModifiers =
        dishSuperGroups[item.dish.id]
    val superGroupIds = if (clickedDishModifiers != null) {
        // Entries without a super group id are dropped. When no list exists for the selected super
        // group, an empty list is sent instead.
        clickedDishModifiers.mapNotNull { it.selectedDish?.metaId }
    } else {
        emptyList<String>()
    }
    // Every call adds exactly one unit.
    viewModel.basketInteractor.addItem(dishUid, 1, item.groupId, item.groupType, item.sourceProduct, superGroupIds)
}
