package app.navigation2

/**
 * Receives errors that the app catches and reports instead of crashing (see
 * logging.AnalyticsLogger).
 */
interface EventSink {

    /** [property] is the reporting object or a tag, [msg] an optional message. */
    fun onError(property: Any, msg: String?, exception: Throwable)
}
