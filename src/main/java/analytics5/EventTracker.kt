/*
 * Implements AnalyticsTracker only to record when a session starts, stamping SessionClock once a
 * session id arrives; environment reads are empty and tracking does nothing.
 */
package analytics5

import analytics2.AnalyticsTracker
import session.SessionClock

class EventTracker : AnalyticsTracker {
    override fun getEnvironments(): Map<String, Any?> = emptyMap()

    // Records the session start time once a session id is present
    override fun setEnvironments(vararg environments: Pair<String, Any?>) {
        val sessionId = environments.find { it.first == "SESSION_UUID" }

        // Zero means no start time yet, so later session ids keep the first stamp.
        if (sessionId != null && SessionClock.startTime == 0L) {
            SessionClock.startTime = System.currentTimeMillis()
        }
    }

    override fun track(event: String, vararg params: Pair<String, Any?>) {}
}
