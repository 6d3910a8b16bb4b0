/*
 * Answers whether the first-launch step should be requested, backed by a private preferences file
 * and a process-wide cached flag. markRequested writes false to the file, the flag and the flow.
 */
package app.activitytrack

import android.content.Context
import android.content.SharedPreferences
import firstlaunch.FirstLaunchRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LazyContextHolder(
    val context: Context,

    ) : FirstLaunchRepository {

    companion object {
        var cached: Boolean? = null

        private const val KEY_FIRST_LAUNCH = "first_launch"
    }

    val manager: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("onboarding_file", Context.MODE_PRIVATE)
    }

    var firstLaunch: Boolean = true

    /**
     * The shared cached answer once one was assigned, otherwise the stored one, otherwise
     * firstLaunch.
     */
    override val shouldBeRequested: StateFlow<Boolean>
        get() = requestedFlow

    private val requestedFlow: MutableStateFlow<Boolean> by lazy {
        // Read once on first access, so firstLaunch must be set before then; instances created
        // later start from cached.
        MutableStateFlow(cached ?: manager.value.getBoolean(KEY_FIRST_LAUNCH, firstLaunch))
    }

    override fun markRequested() {
        manager.value.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
        // Other instances whose flow already exists keep their old value.
        cached = false
        requestedFlow.value = false
    }
}
