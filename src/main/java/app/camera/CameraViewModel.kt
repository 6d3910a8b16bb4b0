package app.camera

import app.platform.StateUpdate
import app.basket2.UiStateTransform
import mp.BucketWriter as UriSink
import app.cache.KeyedBucketStore as UriSender
import camera.CameraEvent
import camera.CameraScreenState
import camera.CaptureRequested
import camera.OpenGalleryEvent
import camera.SwitchCameraEvent
import camera.TakePhotoEvent
import camera.UriSelectedEvent
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent

/**
 * View model of the camera screen: holds the selected image Uri and
 * handles the events sent from the camera screen.
 */
class CameraViewModel(
    val screenName: String,
    uriSender: UriSender
) : StateStore<CameraScreenState, CameraEvent>(CameraScreenState(false, null), "CameraScreenViewModel") {

    /**
     * Held as UriSink; UriDeliveryCoroutine casts it back to UriSender, so the constructor
     * argument must stay a UriSender.
     */
    val uriSender: UriSink = uriSender

    override fun handleEvent(event: CameraEvent) {
        // TakePhoto toggles: with a Uri already held it retakes, otherwise it emits
        // CaptureRequested, which ReadyCheckCoroutine checks before acting.
        if (event == TakePhotoEvent) {
            val state = getState() as CameraScreenState
            if (state.imageVideoUri != null) {
                updateState(UiStateTransform.RETAKE_PHOTO)
            } else {
                sendEffect(CaptureRequested)
            }
        } else if (event is UriSelectedEvent) {
            updateState(StateUpdate(16, event))
        } else if (event == OpenGalleryEvent) {
            StateStore.launch(this, OpenGalleryCoroutine(this, null))
        } else if (event == SwitchCameraEvent) {
            // Events matching none of these branches are ignored.
            updateState(UiStateTransform.SWITCH_CAMERA)
        }
    }

    /** Applies one of the shared transforms of the camera state. */
    fun updateState(transform: UiStateTransform) = updateState { transform(this) as CameraScreenState }

    /** The same as [updateState], under the name Java callers use. */
    fun setState(transform: UiStateTransform) = updateState(transform)

    /** Sends a one-shot effect to the camera screen. */
    fun sendEffect(effect: StoreEvent) = sendAction(effect)
}
