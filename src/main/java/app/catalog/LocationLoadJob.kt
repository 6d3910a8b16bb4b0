package app.catalog

import app.data.CatalogRepositoryImpl
import address.LocalAddress

/**
 * Loads data for the latitude and longitude of [coordinates].
 */
internal class LocationLoadJob(
    private val owner: CatalogViewModel,
    private val coordinates: LocalAddress
) {

    /**
     * The cast throws ClassCastException unless catalogRepository is a CatalogRepositoryImpl.
     */
    suspend fun run() = (owner.catalogRepository as CatalogRepositoryImpl).loadCoordinates(
        coordinates.latitude,
        coordinates.longitude
    )
}
