/*
 * Opens a dish picked from search. It looks the dish up in the clicked column's rows, falling back
 * to a menu lookup by code. It then hands a single-dish pager to the dishes store and sends an
 * open action. If neither lookup finds the dish, nothing is set or sent.
 */
package app.menuitems

import app.catalog.toMenuItem2
import app.menu.recommendations.RackHolder
import app.normetra.SuperGroupNormeTraPager
import app.search.event.OnDishClicked
import app.search.event.OpenDish
import kotlinx.collections.immutable.persistentListOf

class SelectSearchItemCoroutine(
    private val viewModel: SearchViewModel,
    private val event: OnDishClicked,
) {

    suspend fun invoke() {
        var dishToShow = event.column.items.flatten().find { it.id == event.dishId }?.toMenuItem2()
        if (dishToShow == null) dishToShow = viewModel.menuInteractor.findItemByCode(event.dishId) ?: return
        // The first category holding an item titled like the column is used; if none matches,
        // titleSuperGroup is sent as null.
        val superGroup =
            viewModel.getState().categories.find { it.items.any { item -> item.title == event.column.getTitle() } }

        (viewModel.dishesProxyStore as RackHolder).setPagers(
            listOf(
                SuperGroupNormeTraPager(
                    categoryId = event.column.listId,
                    title = event.column.getTitle(),
                    backgroundColor = event.dishBackgroundColor,
                    items = persistentListOf(dishToShow)
                )
            )
        )
        viewModel.sendAction(
            OpenDish(
                id = event.dishId,
                categoryId = event.categoryId,
                titleSuperGroup = superGroup?.title,
            )
        )
    }

}
