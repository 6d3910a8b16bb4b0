/*
 * Builds a function that puts one held item list into the state given by kind: categories, screen
 * params, search result or info tile, super-group categories, change-dish items, or, for kind 4,
 * one RowItem per element of a lazy list.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList as ItemList

class MenuStateUpdater(private val kind: Int, private val state: ItemList) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val it = p1 as ScreenState
                it.copy(categories = state) }
            1 -> { val it = p1 as MenuCategoriesScreenState
                it.copy(screenParams = state) }
            2 -> { val it = p1 as SearchState
    // Target A is left unchanged; for B and C, a null result or info tile stays null.
    when (it.target) {
        SearchState.Target.A -> it
        SearchState.Target.B -> it.copy(result = it.result?.copy(items = state))
        SearchState.Target.C -> it.copy(infoTile = it.infoTile?.copy(items = state))
    } }
            3 -> { val it = p1 as SuperGroupState
                it.copy(categories = state) }
            4 -> { val scope = p1 as LazyListScope
                scope.items(state) { item ->
            RowItem(item = item)
        } }
            else -> { val it = p1 as ChangeDishesScreenState
                it.copy(changeItems = state) }
        }
    }
}
