/*
 * Fills the recommendations holder with one pager built from the selected dish's menus, then sends
 * an effect that opens the recommendation screen for the given item. It returns silently when
 * there are no dishes, no selected index, or an index outside the list.
 */
package app.events2

import app.dishes.models.DishOpenParams
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import app.dishes.models.OpenRecommendedDishEvent
import app.normetra.SuperGroupNormeTraPager
import app.menu.recommendations.RackHolder
import dishpagerstate.DishesPagerArgs
import dishpagerstate.OpenDishesEffect

internal suspend fun kotlinx.coroutines.CoroutineScope.loadRecommendations(
    viewModel: DishesPagerViewModel,
    recommendation: DishScreenItem,
) {
    val allDishes = viewModel.getState().dishes ?: return
    val centerIndex = viewModel.currentState().selectedIndex ?: return
    val clickedDish = allDishes.getOrNull(centerIndex) ?: return
    val productId = clickedDish.productId

    val clickedDishModifiers = viewModel.menuInteractor.getMenusForStore(productId, null)

    val sectionsStore = viewModel.pagerProxyStore as RackHolder
    // Falls back to the dish's own recommendationsTitle, then to an empty string, so the pager
    // always gets a title.
    val superGroupTitle = clickedDishModifiers.firstOrNull()?.recTitle ?: clickedDish.recommendationsTitle ?: ""

    sectionsStore.setPagers(
        listOf(
            SuperGroupNormeTraPager(null, superGroupTitle, emptyList(), clickedDishModifiers)
        )
    )

    // Same lookup without the empty-string fallback, so the effect's title can be null.
    val dishTitle = clickedDishModifiers.firstOrNull()?.recTitle ?: clickedDish.recommendationsTitle
    viewModel.sendEffect(
        OpenDishesEffect(
            DishesPagerArgs("recommendation", recommendation.dish.id, null, dishTitle)
        )
    )
}
