package app.tilesimpl

import app.model.MenuInteractor

/**
 * The catalog screen's model as the menu feature hands it out: when the screen comes back on top
 * (app/navigation2/FeatureInitCoroutine), the menu is loaded again if its cached copy has grown
 * stale.
 */
class CatalogScreenModelImpl(private val menuInteractor: MenuInteractor) {

    /** Reloads the menu when the cached data has grown stale; a fresh menu is left as it is. */
    suspend fun fetchIfStale() {
        menuInteractor.refreshIfStale()
    }
}
