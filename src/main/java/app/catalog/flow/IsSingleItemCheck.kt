package app.catalog.flow

import androidx.compose.runtime.MutableState
import menu.MenuCategoriesScreenState
import app.supergroup.SuperGroupState

class IsSingleItemCheck(
    private val scrollState: androidx.compose.foundation.lazy.LazyListState,
    private val stateValue: MutableState<*>,
    private val index: Int,
) : () -> Boolean {
    // True when the list is scrolled away from the top and holds at most one category.
    override fun invoke(): Boolean {
        // Both readings must be zero or below to count as the start; either one positive counts as
        // scrolled.
        val isAtStart = scrollState.firstVisibleItemIndex <= 0 && scrollState.firstVisibleItemScrollOffset <= 0
        return when (index) {
            // Index 0 casts to MenuCategoriesScreenState, and other indices cast to
            // SuperGroupState. An empty category list counts as at most one.
            0 -> !(isAtStart || (stateValue.value as MenuCategoriesScreenState).categories.size > 1)
            else -> !(isAtStart || (stateValue.value as SuperGroupState).categories.size > 1)
        }
    }
}
