/*
 * Flow collector that applies each emitted value to the view model's state, reading the value
 * according to mode. Mode 0 treats it as settings and sets the TordeLix and new-badge flags
 * through StateUpdateLambda. Any other mode treats it as scroll parameters and recomputes which
 * category title is selected.
 */
package app.catalog.flow

import kotlinx.coroutines.flow.FlowCollector
import app.listutil.groupIdAt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList as ItemList
import menu.MenuCategoriesScreenState
import app.settings2.TordeLixType
import app.settings2.Settings as Settings2
import feedback.ui.model.CategoryViewData
import feedback.ui.model.ScrollParams

class GroupsFlowCollector(
    private val store: MenuCategoriesViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val settings = value as Settings2
                // Only the presence of a COLD_DISH entry matters; its value is not read.
                val hasColdDish = settings.activeTordeLix[TordeLixType.COLD_DISH] != null
                store.updateState { StateUpdateLambda(hasColdDish, settings, 0).invoke(this) as MenuCategoriesScreenState }
            }
            else -> {
                val params = value as ScrollParams
                // Marks the title matching the scroll position as selected.
                val list: ItemList<CategoryViewData> = if (params.isScrolledToTheEnd) {
                    // At the end of the list the last title is selected whatever the visible index
                    // is. Because selection compares whole titles by equality, a title equal to
                    // the last one is selected too, and an empty title list stays empty.
                    store.currentState().titles.map { category: CategoryViewData ->
                        category.copy(
                            isSelected = category == store.getState().titles.lastOrNull(),
                        )
                    }.toImmutableList()
                } else {
                    // Titles whose id equals the id groupIdAt returns for the visible index are
                    // selected, and all the others are deselected.
                    val selectedId = groupIdAt(params.visibleItemIndex, 0, store.currentState().categories)
                    store.getState().titles.map { category: CategoryViewData ->
                        category.copy(
                            isSelected = category.id == selectedId,
                        )
                    }.toImmutableList()
                }
                store.updateState { copy(titles = list) }
            }
        }
    }
}
