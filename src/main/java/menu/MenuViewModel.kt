package menu

import androidx.lifecycle.ViewModel
import app.coroutines4.StoreEvent
import app.menuitems.contract.ItemSelected
import app.menuitems.contract.MenuItemClicked
import configuration.SharedConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The menu: its state and the item selected in it. */
class MenuViewModel(override val config: SharedConfig = SharedConfig()) : ViewModel(), MenuContract {
    private val mutableState = MutableStateFlow(MenuState(false))
    val state: StateFlow<MenuState> = mutableState
    private val selection = MutableStateFlow<Pair<ItemGroup, MenuItem>?>(null)
    val selected: StateFlow<Pair<ItemGroup, MenuItem>?> = selection

    fun select(group: ItemGroup, item: MenuItem) {
        selection.value = group to item
    }

    /** A clicked or selected item becomes the selection, in its category. */
    fun handleEvent(event: StoreEvent) {
        when (event) {
            is MenuItemClicked -> select(ItemGroup(event.categoryId, event.item.categoryTitle.orEmpty()), event.item)
            is ItemSelected -> select(ItemGroup(event.categoryTitle, event.categoryTitle), event.item)
        }
    }
}
