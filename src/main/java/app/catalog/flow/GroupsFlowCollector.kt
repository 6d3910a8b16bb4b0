package app.catalog.flow

import catalog.StateCopyLambda
import kotlinx.coroutines.flow.FlowCollector
import listutils.ListUtils
import kotlinx.collections.immutable.ImmutableList as ItemList
import menu.MenuCategoriesScreenState
import settings.FakeDoorType
import app.settings2.Settings as Settings2
import feedback.ui.model.CategoryViewData
import feedback.ui.model.ScrollParams

class GroupsFlowCollector(
    private val store: CatalogViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 expects Settings2 values and any other mode expects ScrollParams. A wrong value
        // type throws ClassCastException.
        when (mode) {
            0 -> {
                val settings = value as Settings2
                // The flag is set only when COLD_DISH maps to a non-null entry, so a present null
                // entry counts as absent.
                val hasColdDish = settings.fakeDoors[FakeDoorType.COLD_DISH] != null
                store.updateState(StateUpdateLambda(hasColdDish, settings, 0))
            }
            else -> {
                val params = value as ScrollParams
                // Marks the title matching the scroll position as selected.
                val list: ItemList = if (params.isScrolledToTheEnd) {
                    // This branch iterates currentState() titles but compares each against a title
                    // taken from state() titles.
                    com.bumptech.glide.d_2.R1(
                        store.currentState().titles.map { category: CategoryViewData ->
                            CategoryViewData.withSelected(
                                category,
                                category == eh.j0_2.S((store.state() as MenuCategoriesScreenState).titles),
                            )
                        },
                    )
                } else {
                    // The title whose id equals the group id at the visible item index becomes
                    // selected.
                    val selectedId = ListUtils.groupIdAt(params.visibleItemIndex, 0, store.currentState().categories)
                    com.bumptech.glide.d_2.R1(
                        (store.state() as MenuCategoriesScreenState).titles.map { category: CategoryViewData ->
                            CategoryViewData.withSelected(
                                category,
                                category.id == selectedId,
                            )
                        },
                    )
                }
                // Every title is rebuilt with an explicit flag, so earlier selections are cleared
                // on each emission.
                store.updateState(StateCopyLambda(1, list))
            }
        }
    }
}
