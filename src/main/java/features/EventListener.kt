package features

/**
 * Feature that holds the app-wide listeners (EventDispatcher is the implementation). dispatch
 * notifies every listener; the main activity disposes them all when it is destroyed.
 */
interface EventListener : Feature {

    val listeners: Set<@JvmSuppressWildcards Listener>

    fun dispatch()
}
