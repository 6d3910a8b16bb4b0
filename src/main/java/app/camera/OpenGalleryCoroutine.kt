package app.camera

import camera.GalleryRequested
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that asks the camera screen to open the gallery, by sending [GalleryRequested]
 * as the view model's effect.
 */
class OpenGalleryCoroutine(
    val viewModel: CameraViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEffect(GalleryRequested)
    }
}
