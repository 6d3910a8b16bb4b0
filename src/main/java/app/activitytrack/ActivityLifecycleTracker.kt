/*
 * Tracks the lifecycle state of every activity in the application and exposes one of them as a
 * single state stream. Each lifecycle callback writes the activity's newest event into a
 * companion-level map keyed by the activity's hash code, so all tracker instances share the same
 * map. The map is kept sorted by key. stateFlow reports the entry with the lowest key, or
 * IdleState when no activity is tracked. Destroyed entries are stripped out on every write.
 */
package app.activitytrack

import activity.ActiveState
import activity.ActivityEvent
import activity.ActivityWatcher
import activity.CreatedState
import activity.DestroyedState
import activity.IdleState
import activity.PausedState
import activity.StartedState
import activity.StoppedState
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.SortedMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ActivityLifecycleTracker(
    application: Application
) : ActivityWatcher,
    Application.ActivityLifecycleCallbacks,
    CoroutineScope {

    /**
     * Collected eagerly on Dispatchers.Default from construction on. With keys 3 and 7 in the map
     * it reports key 3's event, no matter which activity changed last.
     */
    @JvmField
    val stateFlow: StateFlow<ActivityEvent> = activityStates
        .mapLatest { states ->
            if (states.isNotEmpty()) states.values.first() else IdleState
        }
        .stateIn(
            this,
            SharingStarted.Eagerly,
            if (activityStates.value.isNotEmpty()) {
                activityStates.value.values.first()
            } else {
                IdleState
            }
        )

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override fun onActivityCreated(
        activity: Activity,
        p1: Bundle?
    ) {
        // Adding under an existing hash code replaces that activity's previous event, so each
        // activity has at most one entry.
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to CreatedState(
                WeakReference(activity).get()
            ))).removeDestroyed()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroyed entries are published, then filtered out so the activity is not retained
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to DestroyedState(WeakReference(activity).get()))).toSortedMap()
        }
        // Between the two updates a collector may or may not observe the DestroyedState, because
        // state flows conflate values that arrive in quick succession.
        activityStates.update { currentMap -> currentMap.removeDestroyed() }
    }

    override fun onActivityPaused(activity: Activity) {
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to PausedState(WeakReference(activity).get()))).removeDestroyed()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to ActiveState(WeakReference(activity).get()))).removeDestroyed()
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        p1: Bundle
    ) = Unit

    override fun onActivityStarted(activity: Activity) {
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to StartedState(
                WeakReference(activity).get()
            ))).removeDestroyed()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activityStates.update { currentMap ->
            (currentMap + (activity.hashCode() to StoppedState(WeakReference(activity).get()))).removeDestroyed()
        }
    }

    companion object {

        private val activityStates: MutableStateFlow<SortedMap<Int, ActivityEvent>> =
            MutableStateFlow(sortedMapOf())

        /**
         * filter yields an insertion-ordered map, so toSortedMap restores the ascending key order
         * that stateFlow depends on.
         */
        private fun Map<Int, ActivityEvent>.removeDestroyed(): SortedMap<Int, ActivityEvent> {
            return filter {
                it.value !is DestroyedState
            }.toSortedMap()
        }
    }
}
