package analytics5

import analytics2.AnalyticsTracker
import eh.u0_2
import session.SessionClock

class EventTracker : AnalyticsTracker {
    override fun getEnvironmentMap(): Map<*, *> = u0_2.d()

    // Records the session start time once a session id is present
    override fun markSessionStart(vararg environments: Pair<Any?, Any?>) {
        val sessionId = environments.find { it.first == "SESSION_UUID" }

        // The start time is set once; later calls with a session id keep it while it is non-zero.
        if (sessionId != null && SessionClock.startTime == 0L) {
            SessionClock.startTime = System.currentTimeMillis()
        }
    }

    override fun trackEvent(event: String, vararg params: Pair<Any?, Any?>) {}
}
