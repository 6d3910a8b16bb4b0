package effects

import app.coroutines4.StoreEvent

/**
 * A one-off view action of the address screen; [ALREADY_NOTIFIED] tells the view that the user has
 * already asked to be notified about the selected address.
 */
class ImageUrlBlankAction private constructor(
    logName: String,
) : StoreEvent(logName) {
    companion object {
        @JvmField
        val ALREADY_NOTIFIED = ImageUrlBlankAction("AlreadyNotified")
    }
}
