/*
 * Picks the category tab to mark as selected from the list's scroll position and stores its name
 * as the selected category id. It then re-marks every category in the menu state to match.
 */
package app.catalog

import app.util.findTabId
import feedback.ui.model.ScrollParams

internal suspend fun CatalogViewModel.updateSelectedTab(params: ScrollParams) {
    val isScrolledToTheEnd = params.isScrolledToTheEnd
    val result = if (!isScrolledToTheEnd) {
        val offset = menuState.value.dishesOffset()
        val dishes = menuState.value.dishes
        val tabId = findTabId(params.visibleItemIndex, offset, dishes)
        val tab = menuState.value.categories.firstOrNull { it.name == tabId }
        if (tab == null) {
            // Unknown tab: keep the currently selected one
            val selected = menuState.value.categories.firstOrNull { it.isSelected }
            // If no category is already selected either, the selected id becomes null.
            selected?.name
        } else {
            tabId
        }
    } else {
        // At the end of the list the last category wins, and with no categories the id becomes
        // null.
        menuState.value.categories.lastOrNull()?.name
    }
    selectedCategoryId = result
    updateState(menuState) { MenuItemMapper(1, this)(it) as MenuViewState }
}
