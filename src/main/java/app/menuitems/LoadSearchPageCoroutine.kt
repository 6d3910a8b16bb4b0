package app.menuitems

import androidx.compose.ui.graphics.toArgb
import app.catalog.Column
import app.dish.fillDishPropsUseCase
import app.grid.splitIntoRows
import app.search.event.FreeSearchFocusAction
import app.search.event.OnCategoryClicked
import app.search.event.ScrollToTopAction
import app.theme.searchGradientColor
import com.google.android.gms.internal.measurement.m4_2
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
        // Loading is shown first; if the category fetch returns null, the method returns here and
        // nothing below runs.
        viewModel.updateState { it.copy(searchResultPage = Loading) }

        val superGroup = viewModel.getCategoryUseCase.fetchCategory(event.searchCategory.source) ?: return
        // Dish clicks look up dishes in these categories first, so they must match the page being
        // built.
        viewModel.categories = superGroup.items
        viewModel.searchHistory.reset()

        val dishes = viewModel.menuInteractor.getMenuList()
        // The same colour is used at both gradient stops.
        val subPage = Column(
            columnId = superGroup.id,
            itemsId = superGroup.id,
            columnTitle = superGroup.title,
            gradientRes = persistentListOf(searchGradientColor.toArgb(), searchGradientColor.toArgb()),
            columnsCount = superGroup.columnCount,
            page = superGroup.items.mapIndexedNotNull { _, item ->
                val dish = dishes.firstOrNull { it.id == item.metaItemId }
                // Items with no matching dish in the menu list are dropped, so the page can have
                // fewer items than the group.
                dish?.let {
                    m4_2.u0(
                        item,
                        it,
                        fillDishPropsUseCase(item.metaItemId, superGroup.title, dishes, emptyMap()),
                        item.position
                    )
                }
            }.splitIntoRows().map { it.toImmutableList() }.toImmutableList()
        )

        viewModel.sendAction(FreeSearchFocusAction())
        viewModel.updateState { it.copy(searchResultPage = subPage) }
        // Scroll to top is sent only after the new page is in state.
        viewModel.sendAction(ScrollToTopAction())
    }

}
