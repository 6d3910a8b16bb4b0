// Stand-in for the device's camera, which CameraX can't open here (no camera hardware under
// Robolectric): a capture (ImageCapture.takePicture with an output file) writes the photo the run
// provides ([photo]) to the capture's file and tells the capture's callback it was saved, on the
// callback's executor, as ImageCapture does after a shot. Without a photo the capture fails as a
// closed camera's would.
package app.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.util.concurrent.Executor

object CameraDevice {

    /** The photo the camera "sees": each capture saves a copy of it. */
    @Volatile
    var photo: File? = null

    fun takePicture(capture: ImageCapture, options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val shot = photo
        val file = options.file
        executor.execute {
            if (shot == null || file == null) {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera", null))
            } else {
                shot.copyTo(file, overwrite = true)
                callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
            }
        }
    }
}
