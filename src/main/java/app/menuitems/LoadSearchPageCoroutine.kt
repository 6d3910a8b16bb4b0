/*
 * Loads a category chosen from search into one result column. It fetches the category group,
 * matches each group item to the full menu list by id, and turns each match into a menu item with
 * extra props. The matches are then split into rows. State moves from loading to the built column,
 * with a focus-release action sent before that update and a scroll-to-top action after it.
 */
package app.menuitems

import androidx.compose.ui.graphics.toArgb
import app.catalog.Column
import app.extras.buildItemExtras as fillDishPropsUseCase
import app.grid.splitIntoRows
import app.search.event.FreeSearchFocusAction
import app.search.event.OnCategoryClicked
import app.search.event.ScrollToTopAction
import app.theme.searchGradientColor
import app.catalog.toMenuItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class LoadSearchPageCoroutine(
    private val viewModel: SearchViewModel,
    private val event: OnCategoryClicked,
) {

    /**
     * Transforms all SuperGroup's items to a Column.
     */
    suspend fun invoke() {
        // Loading is shown first; if the category fetch returns null, loading ends and the method
        // returns here.
        viewModel.updateState { copy(isLoading = true) }

        val superGroup = viewModel.getCategoryUseCase.fetchCategory(event.searchCategory.source) ?: run {
            viewModel.updateState { copy(isLoading = false) }
            return
        }
        // History is cleared only once a category has been found.
        viewModel.searchHistory.clear()

        val dishes = viewModel.menuInteractor.getMenuList()
        // Both gradient colours come from the same search colour, and the column's listId and id
        // are both the group id.
        val subPage = Column(
            listId = superGroup.id,
            id = superGroup.id,
            title = superGroup.title,
            colors = persistentListOf(searchGradientColor.toArgb(), searchGradientColor.toArgb()),
            columnCount = superGroup.columnCount,
            items = superGroup.items.mapIndexedNotNull { _, item ->
                val dish = dishes.firstOrNull { it.id == item.metaItemId }
                // Items whose metaItemId has no dish in the menu list are dropped, so the column
                // can hold fewer items than the group; the mapIndexedNotNull index is unused.
                dish?.let {
                    item.toMenuItem(
                        it,
                        fillDishPropsUseCase(item.metaItemId, superGroup.title, dishes, emptyMap()),
                        item.itemLayout
                    )
                }
            }.splitIntoRows().map { it.toImmutableList() }.toImmutableList()
        )

        viewModel.sendAction(FreeSearchFocusAction())
        viewModel.updateState { copy(result = subPage, isLoading = false) }
        // Scroll-to-top is sent only after the new result and isLoading=false are already in
        // state.
        viewModel.sendAction(ScrollToTopAction())
    }

}
