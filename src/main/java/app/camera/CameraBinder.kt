package app.camera

import android.view.ScaleGestureDetector
import androidx.camera.lifecycle.c_2
import androidx.lifecycle.w_2
import c0.CameraProviderFuture
import dd.ProviderFuture
import androidx.camera.view.PreviewView
import k0.ZoomGestureListener
import sc.OnTouchListenerWrapper
import w.PreviewConfigBuilder
import app.profile3.CameraSelector
import app.profile3.ImageCaptureUseCase
import app.profile3.PreviewUseCase
import z.CameraXUtils
import z.UseCaseConfigs
import z.UseCaseGroup

/**
 * Runs when the camera provider future completes: unbinds all use cases,
 * builds a preview, binds it together with [imageCapture] to [lifecycleOwner]
 * and installs a ScaleGestureDetector touch handler on [previewView].
 *
 * Exceptions thrown while binding are swallowed.
 */
class CameraBinder(
    cameraProviderFuture: CameraProviderFuture,
    val lifecycleOwner: w_2,
    val cameraSelector: CameraSelector,
    val imageCapture: ImageCaptureUseCase,
    val previewView: PreviewView
) : Runnable {

    val cameraProviderFuture: ProviderFuture = cameraProviderFuture

    override fun run() {
        // This cast runs outside the try block, so a failure here propagates instead of being
        // swallowed.
        val cameraProvider = cameraProviderFuture.get() as c_2

        // Build Preview use case
        val previewBuilder = PreviewConfigBuilder(1)
        val previewConfig = UseCaseGroup(UseCaseConfigs.from(previewBuilder.options))
        CameraXUtils.validate(previewConfig)
        val preview = PreviewUseCase(previewConfig)

        // Set surface provider
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Only binding and gesture setup are guarded; preview building and validation above can
        // still throw.
        try {
            // Unbinds everything first, so a repeated run binds from an empty state.
            cameraProvider.c()
            cameraProvider.a(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )

            // Pinch-to-zoom
            val zoomListener = ZoomGestureListener(1, preview)
            // The zoom handler is installed only when binding succeeds; on failure any earlier
            // touch listener stays.
            val detector = ScaleGestureDetector(previewView.context, zoomListener)
            previewView.setOnTouchListener(OnTouchListenerWrapper(1, detector))
        } catch (e: Exception) {
            // Binding failed; the preview stays unbound
        }
    }
}
