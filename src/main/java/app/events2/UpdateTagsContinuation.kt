package app.events2

import app.basket2.UiStateTransform
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState

internal suspend fun lk.g0_2.updateTags(
    viewModel: DishesPagerViewModel,
    item: DishScreenItem,
) {
    // The transform and refresh run before the state is read, so super groups are taken from the
    // refreshed state.
    viewModel.applyTransform(UiStateTransform.DISH_ADDED)
    viewModel.refreshScreen()
    val dishUid = item.uid
    val dishSuperGroups = (viewModel.currentState() as DishesScreenState).dishesBySuperGroup
    val clickedDishModifiers =
        dishSuperGroups[(viewModel.currentState() as DishesScreenState).selectedSuperGroup()?.id]
    val superGroupIds = if (clickedDishModifiers != null) {
        // Entries without a super group id are dropped. When no list exists for the selected super
        // group, B1 supplies the value instead.
        clickedDishModifiers.mapNotNull { it.superGroup?.id }
    } else {
        com.bumptech.glide.d_2.B1<String>()
    }
    // Every call adds exactly one unit.
    viewModel.basketInteractor.addDish(dishUid, 1, superGroupIds)
}
