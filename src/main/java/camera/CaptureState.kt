package camera

import app.coroutines4.StoreEvent

/**
 * A one-shot effect of the camera screen's view model, which the screen reads from its effect state.
 */
abstract class CaptureState(name: String) : StoreEvent(name)

/** Take a photo now: the screen captures once it sees this effect. */
object CaptureRequested : CaptureState("CaptureRequested")

/** Open the gallery now: the screen launches its image picker once it sees this effect. */
object GalleryRequested : CaptureState("GalleryRequested")
