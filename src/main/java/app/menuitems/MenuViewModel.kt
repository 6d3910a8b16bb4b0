package app.menuitems

import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.menu.model.MenuItem
import app.menuitems.contract.CategoryClicked
import app.menuitems.contract.GroupItemClicked
import app.menuitems.contract.MenuCategory
import app.menuitems.contract.MenuState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Which category the menu-items screen shows: none, the main one or the alternative one. */
enum class MenuMode { NONE, MAIN, ALTERNATIVE }

/** The menu-items screen's arguments. */
class MenuScreenArgs(val mode: MenuMode)

/** The items chosen on the menu-items screen, one item id per category id. */
class SelectionStore {
    private val selections = MutableStateFlow<Map<String, String>>(emptyMap())

    val state: StateFlow<Map<String, String>>
        get() = selections

    fun select(categoryId: String, itemId: String) {
        selections.update { it + (categoryId to itemId) }
    }
}

/** The menu-items screen's settings. */
class MenuSettings(val isEnabled: Boolean)

interface MenuSettingsRepository {
    fun settings(): Flow<MenuSettings>
}

interface MenuItemsRepository {
    /** The shown category, again on each change. */
    fun observeItems(): Flow<MenuCategory>
}

interface AvailableItemsRepository {
    /** Ids of the items that can be chosen now. */
    suspend fun load(): List<String>
}

/**
 * The menu-items screen's state holder: it reads the settings, observes the category and marks
 * each item by the selections and the available items.
 */
class MenuViewModel(
    val selectionStore: SelectionStore,
    val settingsRepository: MenuSettingsRepository,
    val menuRepository: MenuItemsRepository,
    val listRepository: AvailableItemsRepository,
    val screenArgs: MenuScreenArgs,
) : StateStore<MenuState, StoreEvent>(MenuState(0, false), "MenuViewModel") {

    init {
        launch { LoadCountSuspend(this@MenuViewModel)(this) }
        launch { LoadStateSuspend(this@MenuViewModel)(this) }
        launch { CollectSuspend(this@MenuViewModel)(this) }
    }

    fun currentState(): MenuState = getState()

    public override fun handleEvent(action: StoreEvent) {
        when (action) {
            is GroupItemClicked -> {
                val categoryId = (currentState().category ?: currentState().alternativeCategory)?.id ?: return
                selectionStore.select(categoryId, action.item.id)
            }
            is CategoryClicked -> sendAction(action)
        }
    }
}
