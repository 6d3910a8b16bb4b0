package menu

import androidx.lifecycle.ViewModel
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
}
