package app.menuitems.contract

import app.coroutines4.StoreEvent
import app.menu.model.MenuItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The [item] was clicked in its row [group].
 */
class GroupItemClicked(val item: MenuItem, val group: ImmutableList<MenuItem>) : StoreEvent("GroupItemClicked")
