package app.address

import app.map.KitchenDataSource

/**
 * Implements GeoListener over the given KitchenDataSource and declares no members here.
 */
class KitchensRepositoryWrapper(
    private val kitchensRepository: KitchenDataSource
) : GeoListener
