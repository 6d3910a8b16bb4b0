package app.address

import app.map.KitchenDataSource
import app.map.KitchenRepository

/**
 * Implements GeoListener over the given KitchenDataSource and declares no members here.
 */
class KitchensRepositoryWrapper(
    private val kitchensRepository: KitchenDataSource
) : GeoListener {

    /**
     * The kitchens with their delivery areas; the repository serves them from its cache after the
     * first successful load and gives an empty list when the load fails.
     */
    suspend fun getKitchens(): List<Kitchen> = (kitchensRepository as KitchenRepository).loadKitchens()
}
