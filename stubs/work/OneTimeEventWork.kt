// Stand-in for the push SDK's one-time event work scheduler (cloud.galvenor.*), which the app
// imports as work.OneTimeEventWork; the SDK itself is not served by any registry.
package work

import android.content.Context
import androidx.navigation.compose.AppInitializer

object OneTimeEventWork {

    /** The unique-work name and tag of the one-time event sender. */
    const val TAG = "galvenor_one_time_event_work"

    /** Enqueues the sender (AppInitializer kind 4: after 120 s, on a connected network). */
    fun schedule(context: Context) {
        AppInitializer(context, 4).invoke()
    }
}
