/*
 * Builds a coroutine block that asks menuInteractor for the menu list.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

suspend fun CatalogViewModel.FetchStateSuspend(): suspend CoroutineScope.() -> Unit {
    return {
        menuInteractor.getMenuList()
    }
}
