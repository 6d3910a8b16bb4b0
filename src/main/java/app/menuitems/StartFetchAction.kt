/*
 * Launches the menu fetch in the given scope without waiting for it, then adds one unit of the
 * product to the basket, so the basket add does not wait for the fetch to finish.
 */
package app.menuitems

import app.catalog.MenuItem as MenuItem2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class StartFetchAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
    private val query: String,
) {
    suspend fun run(scope: CoroutineScope) {
        scope.launch { FetchPagesAction(owner, request, query).run() }
        owner.basketInteractor.addItem(
            request.productId,
            1,
            request.groupId,
            request.groupType,
            request.sourceProduct,
            emptyList()
        )
    }
}
