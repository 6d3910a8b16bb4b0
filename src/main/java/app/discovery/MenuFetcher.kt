/*
 * Implements MenuSource by searching the product repository reached through the menu interactor.
 * Any exception thrown along the way is caught, and the caller gets null instead of an error.
 */
package app.discovery

import app.combo.ProductRepository
import app.menu.MenuFetcher as MenuInteractorImpl
import app.model.MenuInteractor
import app.model.SearchResult

class MenuFetcher(private val menuInteractor: MenuInteractor) : MenuSource {
    override suspend fun fetchMenu(query: String): SearchResult? {
        return try {
            ((menuInteractor as MenuInteractorImpl).productsRepository as ProductRepository).search(query)
        } catch (e: Exception) {
            null
        }
    }
}
