package app.ui.events

import app.courier.CourierLocation

/**
 * What the order map shows besides the order: the courier's last known location and the marker
 * the user selected, both null until known.
 */
data class MapEntitiesState(
    val courierLocation: CourierLocation?,
    val selectedMarkerId: String?,
)
