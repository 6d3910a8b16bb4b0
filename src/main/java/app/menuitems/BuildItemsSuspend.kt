/*
 * Rebuilds the menu's item groups each time a selection map arrives. It loads the list from the
 * repository, picks groups by screen mode, and gives each item a state resolved from its id, the
 * category id, that list and the selections. It then pushes the groups through ItemsReducer.
 */
package app.menuitems

import app.common.resolveItemState
import app.menu.model.ItemsReducer
import app.menu.model.MenuItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class BuildItemsSuspend(
    private val viewModel: MenuViewModel,
) : suspend (Map<*, *>) -> Unit {
    override suspend fun invoke(selections: Map<*, *>) {
        val list = viewModel.listRepository.load()
        // Ordinal 0 yields no groups, 1 the category's groups and 2 the alternative category's. A
        // missing category gives null here.
        val groups = when (viewModel.screenArgs.mode.ordinal) {
            0 -> emptyList<kotlinx.collections.immutable.ImmutableList<MenuItem>>()
            1 -> viewModel.currentState().category?.groups
            2 -> viewModel.currentState().alternativeCategory?.groups
            else -> throw NoWhenBranchMatchedException()
        }
        val updatedGroups = if (groups != null) {
            groups.map { group ->
                group.map { item ->
                    // Without a category id the state is left as it is.
                    val categoryId = (viewModel.currentState().category ?: viewModel.currentState().alternativeCategory)?.id
                        ?: return
                    item.copy(itemState = resolveItemState(item.id, categoryId, list, selections))
                }.toImmutableList()
            }.toImmutableList()
        } else {
            // Null groups still reach the reducer as an empty list.
            persistentListOf<kotlinx.collections.immutable.ImmutableList<MenuItem>>()
        }

        viewModel.updateState(ItemsReducer(2, updatedGroups))
    }
}
