package app.menuitems.contract

import app.menu.model.MenuItem
import kotlinx.collections.immutable.ImmutableList

/**
 * A category of the menu-items screen: its [id] and its items in rows ([groups]).
 */
data class MenuCategory(
    val id: String,
    val groups: ImmutableList<ImmutableList<MenuItem>>,
)
