package app.catalog

import address.LocalAddress

/**
 * Loads data for the latitude and longitude of [coordinates].
 */
internal class LocationLoadJob(
    private val owner: CatalogViewModel,
    private val coordinates: LocalAddress
) {

    /**
     * The menu of the kitchen nearest to the coordinates, or null when it can't be loaded.
     */
    suspend fun run() = owner.menuInteractor.getNearbyStore(
        coordinates.latitude,
        coordinates.longitude
    )
}
