package app.camera

import kotlinx.coroutines.CoroutineScope
import app.cache.UriSender
import camera.CameraScreenState

/**
 * Suspend lambda that sends the current image Uri, if any, to the channel
 * registered for the view model's screen name.
 */
class UriDeliveryCoroutine(val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no Uri in the state, nothing is sent.
        val uri = (viewModel.getState() as CameraScreenState).imageVideoUri ?: return
        val sender = viewModel.uriSender as UriSender
        val screen = viewModel.screenName
        // If no channel is registered under this screen name, the Uri is dropped without error.
        sender.channels[screen]?.post(uri)
    }
}
