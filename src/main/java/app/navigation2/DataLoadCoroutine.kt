/*
 * Collects the product repository's custom-items cache flow, skipping null emissions and
 * discarding every value, so the caller stays suspended while that flow keeps emitting.
 */
package app.navigation2

import app.model.MenuInteractor
import kotlinx.coroutines.flow.filterNotNull
import app.combo.ProductRepository
import app.menu.MenuFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class DataLoadCoroutine(
    val menuInteractor: MenuInteractor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ((menuInteractor as MenuFetcher).productsRepository as ProductRepository).customItemsCache.filterNotNull().collect()
    }

}
