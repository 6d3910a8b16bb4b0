package app.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Capture callback of the camera screen (app.tasks.DeferredAction kind 14): once the image is
 * written to [file], [onResult] receives that file's Uri. A failed capture delivers nothing.
 */
class ImageSavedCallback(
    val onResult: (Uri?) -> Unit,
    val file: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        onResult(Uri.fromFile(file))
    }

    override fun onError(exception: ImageCaptureException) {
    }
}
