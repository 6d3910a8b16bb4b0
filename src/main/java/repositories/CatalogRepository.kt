package repositories

import app.model.Catalog
import app.model.MenuInteractor

/**
 * The checkout's catalog source: loads the current kitchen's catalog through the menu interactor,
 * using the cached one when there is one.
 */
class CatalogRepository(private val menuInteractor: MenuInteractor) {

    /** Loads the catalog; null when loading failed. */
    suspend fun load(): Catalog? = menuInteractor.loadMenu(flush = false)
}
