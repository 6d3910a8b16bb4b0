/*
 * Builds a coroutine block that calls menuInteractor.loadMenu with false.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

suspend fun CatalogViewModel.LoadKitchenStatusSuspend(): suspend CoroutineScope.() -> Unit {
    return {
        menuInteractor.loadMenu(false)
    }
}
