package app.activitytrack

import activitystate.FirstLaunchRepository
import android.content.Context
import android.content.SharedPreferences

class LazyContextHolder(
    val context: Context,

    ) : FirstLaunchRepository {

    companion object {
        /**
         * Held in the companion, so all instances share it; null until assigned.
         */
        var cached: Boolean? = null
    }

    /**
     * The preferences file opens on the first manager.value access, not at construction.
     */
    val manager: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("onboarding_file", Context.MODE_PRIVATE)
    }

    var firstLaunch: Boolean = true
}
