package app.menuitems

import app.normetra.SuperGroupNormeTraPager
import app.search.event.OnDishClicked
import app.search.event.OpenDish
import kotlinx.collections.immutable.persistentListOf

class SelectSearchItemCoroutine(
    private val viewModel: SearchViewModel,
    private val event: OnDishClicked,
) {

    suspend fun invoke() {
        // A dish missing from the loaded categories is looked up by code in the menu; if neither
        // finds it, nothing opens.
        var dishToShow = viewModel.categories.find { it.metaItemId == event.dishId }
        if (dishToShow == null) dishToShow = viewModel.menuInteractor.findItemByCode(event.dishId) ?: return
        // Matched by column title. When no group matches, OpenDish gets a null title.
        val superGroup =
            viewModel.state.value.allItems.find { it.items.any { item -> item.title == event.column.columnTitle } }

        // The rack holds only the clicked dish and is stored before OpenDish is sent.
        viewModel.dishesProxyStore.setRacks(
            listOf(
                SuperGroupNormeTraPager(
                    superGroupId = event.column.itemsId,
                    rackTitle = event.column.columnTitle,
                    dishBackgroundColor = event.dishBackgroundColor,
                    dishes = persistentListOf(dishToShow)
                )
            )
        )
        viewModel.sendAction(
            OpenDish(
                dishCode = event.dishId,
                dishCategoryId = event.categoryId,
                superGroupTitle = superGroup?.title,
            )
        )
    }

}
