package app.menu.model

import app.menuitems.contract.MenuState
import kotlinx.collections.immutable.ImmutableList

/**
 * Sets the [count] and puts [groups] into the shown category (the main one, else the alternative).
 */
class ItemsReducer(
    private val count: Int,
    private val groups: ImmutableList<ImmutableList<MenuItem>>,
) : (MenuState) -> MenuState {
    override fun invoke(state: MenuState): MenuState = when {
        state.category != null -> state.copy(count = count, category = state.category.copy(groups = groups))
        state.alternativeCategory != null ->
            state.copy(count = count, alternativeCategory = state.alternativeCategory.copy(groups = groups))
        else -> state.copy(count = count)
    }
}
