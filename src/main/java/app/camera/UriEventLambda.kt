package app.camera

import android.net.Uri
import camera.UriSelectedEvent

/**
 * (Uri) → Unit lambda that dispatches [UriSelectedEvent] wrapping the received Uri.
 * Variant 0 requires a non-null Uri; the other variant passes null through.
 */
class UriEventLambda(
    val viewModel: CameraViewModel,
    val kind: Int
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        when (kind) {
            // Variant 0 throws NullPointerException when the Uri is null.
            0 -> viewModel.dispatch(UriSelectedEvent(uri!!))
            else -> viewModel.dispatch(UriSelectedEvent(uri))
        }
    }
}
