/*
 * Turns each finished, gesture-driven camera change into a CameraMoved event that carries the
 * center of the visible region, then sets [cameraWasMoved] to true. Camera changes with any other
 * reason, and changes that are not finished yet, produce nothing.
 */
package app.delivery

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import address2.OnMapMoved as CameraMoved

/** Reports the center of the visible region after the user has moved the map by gesture. */
internal class CameraMoveListener(
    private val viewModel: MapViewModel,
    private val cameraWasMoved: MutableState<Boolean>,
) : CameraListener {

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean,
    ) {
        if (!finished || reason != CameraUpdateReason.GESTURES) return

        val visibleRegion = map.visibleRegion
        val latitudeDelta =
            abs(visibleRegion.topLeft.latitude - visibleRegion.bottomLeft.latitude)
        val longitudeDelta = abs(
            visibleRegion.topRight.longitude -
                visibleRegion.topLeft.longitude,
        )
        // The center is the bottom-left corner plus half of each span, e.g. bottom-left (55.0,
        // 37.0), top-left latitude 55.2 and top-right longitude 37.4 give (55.1, 37.2).
        val mapCenter = Point(
            latitudeDelta / 2.0 + visibleRegion.bottomLeft.latitude,
            longitudeDelta / 2.0 + visibleRegion.bottomLeft.longitude,
        )
        viewModel.onEvent(CameraMoved(mapCenter.latitude, mapCenter.longitude))
        // Set only after the event is sent, and never reset here.
        cameraWasMoved.value = true
    }
}
