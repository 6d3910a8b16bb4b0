// Stand-in for the Galvenor push SDK's end-of-swipe action (its R8-renamed `inapp.SwipeAction`); the SDK
// itself is not served by any registry.
package inapp

/** Run when the dismiss animation [mode] (0 normal, 1 reversed) ends: the in-app's layout is gone. */
class SwipeAction(val session: InAppSession, val mode: Int) : () -> Unit {
    override fun invoke() {
        session.layout = null
    }
}
