package app.camera

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.cache.KeyedBucketStore as UriSender
import camera.CameraScreenState

/**
 * Suspend lambda that sends the current image Uri, if any, to the channel
 * registered for the view model's screen name.
 */
class UriDeliveryCoroutine(val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    /** For Java callers, which pass the continuation a suspend lambda's constructor takes. */
    constructor(viewModel: CameraViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // With no Uri in the state, nothing is sent.
        val uri = (viewModel.getState() as CameraScreenState).imageVideoUri ?: return
        val sender = viewModel.uriSender as UriSender
        val screen = viewModel.screenName
        // If no channel is registered under this screen name, the Uri is dropped without error.
        sender.buckets[screen]?.send(uri)
    }
}
