package app.camera

import android.util.Log
import android.view.ScaleGestureDetector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.view.PreviewView
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture as ImageCaptureUseCase

/**
 * Runs when the camera provider future completes: unbinds all use cases,
 * builds a preview, binds it together with [imageCapture] to [lifecycleOwner]
 * and installs a ScaleGestureDetector touch handler on [previewView].
 *
 * Exceptions thrown while binding are logged and not rethrown.
 */
class CameraBinder(
    cameraProviderFuture: ListenableFuture<*>,
    val lifecycleOwner: LifecycleOwner,
    val cameraSelector: CameraSelector,
    val imageCapture: ImageCaptureUseCase,
    val previewView: PreviewView
) : Runnable {

    val cameraProviderFuture: ListenableFuture<*> = cameraProviderFuture

    override fun run() {
        // This cast runs outside the try block, so a failure here propagates instead of being
        // swallowed.
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build Preview use case
        val previewBuilder = Preview.Builder()
        val preview = previewBuilder.build()

        // Set surface provider
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Only binding and gesture setup are guarded; preview building and validation above can
        // still throw.
        try {
            // Unbinds everything first, so a repeated run binds from an empty state.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )

            // Pinch-to-zoom
            val zoomListener = ZoomGestureListener(camera)
            // The zoom handler is installed only when binding succeeds; on failure any earlier
            // touch listener stays.
            val detector = ScaleGestureDetector(previewView.context, zoomListener)
            previewView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        } catch (e: Exception) {
            // Binding failed; the preview stays unbound
            Log.e("CameraBinder", "Binding camera use cases failed", e)
        }
    }
}
