/*
 * Collects the products repository's kitchen cache time with collectLatest, so every new value
 * cancels the UpdateFlagResetCoroutine still running for the previous one.
 */
package app.supergroup

import app.menu.MenuFetcher
import app.combo.ProductRepository
import kotlinx.coroutines.flow.collectLatest
import app.supergroup.UpdateFlagResetCoroutine

internal suspend fun SuperGroupViewModel.collectBonuses() {
    val kitchenCacheFlow =
        ((menuInteractor as MenuFetcher).productsRepository as ProductRepository).kitchenCacheTime
    kitchenCacheFlow.collectLatest(UpdateFlagResetCoroutine(this) as suspend (Long?) -> Unit)
}
