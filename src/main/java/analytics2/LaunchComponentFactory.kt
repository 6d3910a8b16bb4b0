package analytics2

/**
 * Feature that builds the app's analytics trackers. AnalyticsHelper asks it for its three
 * trackers on first use, and again each time the feature graph is rebuilt.
 */
interface LaunchComponentFactory {

    /** The tracker backed by the internal event log. */
    fun buildLaunchController(): AnalyticsTracker

    /** The default tracker combined with AppsFlyer. */
    fun buildAuthComponent(): AnalyticsTracker

    /** The internal event log fed by the default and Firebase trackers. */
    fun buildRemoteLaunchController(): AnalyticsTracker
}
