package location

/**
 * A point on the map as the location flows emit it: [x] is the longitude and [y] the latitude
 * (app.store.dispatch.SwitchSuspendFunction turns it into a MapMarkerLocation(y, x)).
 */
class GeoPoint(
    val x: Double,
    val y: Double,
)
