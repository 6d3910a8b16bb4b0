package app.supergroup

import app.menu.MenuFetcher
import app.combo.ProductRepository
import com.google.android.gms.internal.measurement.m4_2

/**
 * Throws ClassCastException unless menuInteractor is a MenuFetcher backed by a ProductRepository.
 */
private suspend fun SuperGroupViewModel.collectBonuses() {
    val kitchenCacheFlow =
        ((menuInteractor as MenuFetcher).productsRepository as ProductRepository).kitchenCacheTime
    m4_2.n0(kitchenCacheFlow, BonusesCollector(this))
}
