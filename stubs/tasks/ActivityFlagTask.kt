// Stand-in for the Galvenor push SDK's flagged activity task (its R8-renamed `tasks.ActivityFlagTask`);
// the SDK itself is not served by any registry.
package tasks

import android.app.Activity
import lifecycle.ActivityTracker

/** Reports [activity] to [tracker] as resumed when [flag] is set, paused otherwise; [kind] is the SDK's. */
class ActivityFlagTask(val tracker: ActivityTracker, val activity: Activity, val flag: Boolean, val kind: Int) : Runnable {
    override fun run() {
        if (flag) tracker.onResumed(activity) else tracker.onPaused(activity)
    }
}
