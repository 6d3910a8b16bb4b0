package features

/**
 * An app-wide listener held by the EventListener feature. onEvent is called for each event the
 * feature dispatches; dispose releases what the listener holds when the main activity goes away.
 */
interface Listener {

    fun onEvent()

    fun dispose()
}
