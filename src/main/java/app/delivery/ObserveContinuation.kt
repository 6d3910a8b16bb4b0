/*
 * Moves the map to each non-null last location that the location controller emits.
 */
package app.delivery

import app.address.GeoCoordinate
import app.session2.LocationController
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun observe(viewModel: MapViewModel) {
    // Requires the repository to be a LocationController; otherwise this cast throws.
    val lastLocation = (viewModel.userLocationRepository as LocationController).lastLocation
    lastLocation.filterNotNull().collect { location ->
        viewModel.updateState { copy(moveToPoint = GeoCoordinate(location.latitude, location.longitude)) }
    }
}
