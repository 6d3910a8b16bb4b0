package app.camera

import android.view.ScaleGestureDetector
import androidx.camera.core.Camera

/**
 * Pinch-to-zoom on the camera preview: each scale step multiplies the camera's zoom ratio by the
 * gesture's scale factor (CameraX clamps the ratio to the camera's range).
 */
class ZoomGestureListener(val camera: Camera) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val zoomState = camera.cameraInfo.zoomState.value ?: return false
        val ratio = (zoomState.zoomRatio * detector.scaleFactor)
            .coerceIn(zoomState.minZoomRatio, zoomState.maxZoomRatio)
        camera.cameraControl.setZoomRatio(ratio)
        return true
    }
}
