package analytics2

/**
 * One analytics backend (AppMetrica, AppsFlyer, the internal event log, or a composite of them).
 * Environments are user-level properties kept by the tracker and attached to its events.
 */
interface AnalyticsTracker {

    /** The environments set so far, by key. */
    fun getEnvironments(): Map<String, Any?>

    /** Adds or replaces environments; a later pair with the same key wins. */
    fun setEnvironments(vararg environments: Pair<String, Any?>)

    /** Reports [event] with its params. */
    fun track(event: String, vararg params: Pair<String, Any?>)
}
