package analytics2

/**
 * Reports [event] with its params to this tracker, the same as [AnalyticsTracker.track]; the
 * screens' analytics calls use this name.
 */
fun AnalyticsTracker.logEvent(event: String, vararg params: Pair<String, Any?>) = track(event, *params)
