package app.coroutines4

/**
 * Handed to each store plugin ([SuspendStep]) together with the state and the event, as the
 * channel a plugin would send events back through. No plugin of the app sends any.
 */
interface PluginEventDispatcher
