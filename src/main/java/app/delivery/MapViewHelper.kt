/*
 * Extension functions on a MapKit MapView. One moves the camera to a point with a smooth
 * 1.5-second animation. The other applies a desaturated map style and locks the map into a flat 2D
 * view without rotation or tilt.
 */
package app.delivery

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

// Centers the camera on the point using a fixed-size box around it; the given zoom overrides the fitted one.
fun MapView.moveToPoint(latitude: Double, longitude: Double, zoom: Float?) {
    // The corners sit at equal offsets on both sides of the point, so the box is centered on it;
    // the camera position fitted to it supplies the target, azimuth and tilt.
    val topLeft = com.yandex.mapkit.geometry.Point(
        latitude + 0.03465, longitude - 0.03265
    )
    val bottomRight = com.yandex.mapkit.geometry.Point(
        latitude - 0.03465, longitude + 0.03265
    )
    val bbox = BoundingBox(topLeft, bottomRight)
    val geo = com.yandex.mapkit.geometry.Geometry.fromBoundingBox(bbox)
    val cameraPosition = map.cameraPosition(geo)
    val _zoom = zoom ?: cameraPosition.zoom
    map.move(
        CameraPosition(cameraPosition.target, _zoom, cameraPosition.azimuth, cameraPosition.tilt),
        Animation(Animation.Type.SMOOTH, 1.5f),
        null
    )
}

fun MapView.applyNightMode(nightMode: Boolean) {
    // Both styles lower saturation by 0.9; night mode keeps lightness at 0.0, while day raises it
    // to 0.3.
    if (nightMode) {
        map.setMapStyle(
            """
        [
          {
          "featureType" : "all",
          "stylers" : {
            "hue" : "0.0",
            "saturation" : "-0.9",
            "lightness" : "0.0"
            }
          }
        ]
        """
        )
    } else {
        map.setMapStyle(
            """
        [
          {
          "featureType" : "all",
          "stylers" : {
            "hue" : "0.0",
            "saturation" : "-0.9",
            "lightness" : "0.3"
            }
          }
        ]
        """
        )
    }

    map.isNightModeEnabled = nightMode

    // Rotation, tilt and 2D mode are set on every call, whatever nightMode is.
    map.isRotateGesturesEnabled = false
    map.isTiltGesturesEnabled = false
    map.set2DMode(true)
}
