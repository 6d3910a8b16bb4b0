package app.events2

import app.dishes.models.DishOpenParams
import app.dishes.models.DishScreenItem
import app.dishes.models.DishesScreenState
import app.dishes.models.OpenRecommendedDishEvent
import app.normetra.SuperGroupNormeTraPager

internal suspend fun lk.g0_2.loadRecommendations(
    viewModel: DishesPagerViewModel,
    recommendation: DishScreenItem,
) {
    // Any of these three early returns ends the call without setting sections or sending an event.
    val allDishes = viewModel.getState().dishes ?: return
    val centerIndex = (viewModel.currentState() as DishesScreenState).selectedIndex ?: return
    val clickedDish = eh.j0_2.K(centerIndex, allDishes) as DishScreenItem? ?: return
    val productId = clickedDish.product.id

    val clickedDishModifiers = viewModel.menuFetcher.fetchRelatedProducts(productId, null)

    val sectionsStore = viewModel.recommendationsStore
    // The fallback chain is the first modifier's super group, then the clicked dish's, then "".
    // The title is therefore never null.
    val superGroupTitle = eh.j0_2.J(clickedDishModifiers)?.superGroupName ?: clickedDish.superGroupName ?: ""

    sectionsStore.setSections(
        eh.z_2.b(
            SuperGroupNormeTraPager(null, superGroupTitle, eh.l0_2.a, clickedDishModifiers)
        )
    )

    // Unlike superGroupTitle there is no "" fallback here, so dishTitle may be null.
    val dishTitle = eh.j0_2.J(clickedDishModifiers)?.superGroupName ?: clickedDish.superGroupName
    // The event carries the recommendation's id, not the clicked dish's, and is always sent after
    // setSections.
    viewModel.sendEvent(
        OpenRecommendedDishEvent(
            DishOpenParams("recommendation", recommendation.product.id, null, dishTitle, null, false, 100)
        )
    )
}
