package camera

/**
 * An effect that ends the camera screen: the screen closes once it sees it.
 */
class CameraEffectError private constructor(name: String) : CaptureState(name) {

    companion object {
        /** Sent once the image has been handed to the screen that asked for it. */
        @JvmField val PERMISSION_DENIED = CameraEffectError("PERMISSION_DENIED")
    }
}
