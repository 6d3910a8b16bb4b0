package camera

import android.net.Uri
import app.coroutines4.StoreEvent

/**
 * An event the camera screen sends to its view model.
 */
abstract class CameraEvent(name: String) : StoreEvent(name)

/** The shutter button: takes a photo, or with a photo already held, retakes it. */
object TakePhotoEvent : CameraEvent("TakePhotoEvent")

/** Switches between the front and the back camera. */
object SwitchCameraEvent : CameraEvent("SwitchCameraEvent")

/** Opens the gallery to pick an image instead of taking one. */
object OpenGalleryEvent : CameraEvent("OpenGalleryEvent")

/** An image was taken or picked; its Uri becomes the screen's image. */
class UriSelectedEvent(val uri: Uri?) : CameraEvent("UriSelectedEvent")
