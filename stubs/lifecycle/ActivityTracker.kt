// Stand-in for the Galvenor push SDK's activity tracker (its R8-renamed `lifecycle.ActivityTracker`);
// the SDK itself is not served by any registry.
package lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in the foreground, as the SDK's lifecycle tasks report it. */
class ActivityTracker {

    @Volatile
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity? get() = current?.get()

    fun onResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    fun onPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
