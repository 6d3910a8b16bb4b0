package tips

import app.coroutines4.StoreEvent

/**
 * What the user does in the tips popup; the name goes to StoreEvent for the store's log.
 */
sealed class TipsEvent(name: String) : StoreEvent(name) {
    /** The popup's button: pays the chosen tip, if any, and closes. */
    object OnCloseClick : TipsEvent("OnCloseClick")

    object OnLikeClick : TipsEvent("OnLikeClick")

    object OnDislikeClick : TipsEvent("OnDislikeClick")

    /** The popup was dismissed; the pending feedback is still sent. */
    object OnDismiss : TipsEvent("OnDismiss")
}
