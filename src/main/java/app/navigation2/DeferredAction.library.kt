package app.navigation2

// Library copies moved out of the R8-merged Function0 DeferredAction (DeferredAction.kt),
// unchanged: kind 5 had CameraX's ImageCapture.setFlashMode inlined (its range check, lock,
// flash-mode field and trigger, package-private internals of androidx.camera.core); the app's
// kind 5 now calls setFlashMode. Not compiled: listed in build-excluded.txt.

import androidx.camera.core.ImageCapture

internal fun setFlashMode(imageAnalysis: ImageCapture, mode: Int) {
                // The computed mode is always 1 or 2, so this range check passes for every value
                // built above.
                if (mode != 1 && mode != 2 && mode != 0) {
                    throw IllegalArgumentException("Invalid flash mode: $mode")
                }
                // p is set and H is called inside one synchronized block on n, so both happen
                // under the same lock.
                synchronized(imageAnalysis.n) {
                    imageAnalysis.p = mode
                    imageAnalysis.H()
                }
}
