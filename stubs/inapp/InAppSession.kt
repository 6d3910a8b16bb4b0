// Stand-in for the Galvenor push SDK's shown in-app (its R8-renamed `inapp.InAppSession`, with its state,
// tracker and layout); the SDK itself is not served by any registry.
package inapp

/** An in-app on screen: its [state] (the entry shown), the [tracker] of its events and its [layout]. */
class InAppSession(val state: InAppState, val tracker: InAppTracker, var layout: InAppLayout?)

/** [id] is the shown `targeting.InAppEntry`. */
class InAppState(val id: Any)

interface InAppTracker {
    /** Records that the in-app [id] was closed. */
    fun track(id: String)
}

interface InAppLayout {
    /** Animates the in-app out, then runs [onEnd]. */
    fun animateDismiss(animate: Boolean, onEnd: () -> Unit)

    /** Animates the in-app out the other way, then runs [onEnd]. */
    fun animateDismissReverse(animate: Boolean, onEnd: () -> Unit)
}
