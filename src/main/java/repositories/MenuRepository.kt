package repositories

import app.model.MenuInteractor

/**
 * The checkout's menu source: refreshes the menu and its items, so the basket's dishes are looked
 * up in a fresh menu.
 */
class MenuRepository(private val menuInteractor: MenuInteractor) {

    /** Refreshes the menu and its items. */
    suspend fun refresh() {
        menuInteractor.syncAll()
    }
}
