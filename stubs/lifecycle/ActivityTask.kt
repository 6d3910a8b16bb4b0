// Stand-in for the Galvenor push SDK's activity task (its R8-renamed `lifecycle.ActivityTask`); the SDK
// itself is not served by any registry.
package lifecycle

import android.app.Activity

/** Reports [activity] to [tracker]: [mode] 0 paused, any other mode resumed. */
class ActivityTask(val tracker: ActivityTracker, val activity: Activity, val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) tracker.onPaused(activity) else tracker.onResumed(activity)
    }
}
