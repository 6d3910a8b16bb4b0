package app.camera

import camera.OpenGalleryEvent
import camera.SwitchCameraEvent
import camera.TakePhotoEvent

/**
 * Zero-argument lambda that dispatches a camera event to [viewModel].
 * Three variants based on [kind]:
 * 0 = TakePhotoEvent
 * 1 = SwitchCameraEvent
 * 2 = OpenGalleryEvent
 */
class EventDispatchLambda(
    val viewModel: CameraViewModel,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Any kind other than 0 or 1 opens the gallery, not only 2.
        when (kind) {
            0 -> viewModel.dispatch(TakePhotoEvent)
            1 -> viewModel.dispatch(SwitchCameraEvent)
            else -> viewModel.dispatch(OpenGalleryEvent)
        }
    }
}
