package activity

import android.app.Activity
import app.activitytrack.ActivityLifecycleTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The activity of the state ActivityLifecycleTracker reports, read through its stateFlow; null
 * while no activity is tracked (IdleState), once it is destroyed, or after it was collected.
 */
val ActivityWatcher.currentActivity: Flow<Activity?>
    get() = (this as ActivityLifecycleTracker).stateFlow.map { state ->
        when (state) {
            is CreatedState -> state.payload
            is StartedState -> state.payload
            is ActiveState -> state.payload
            is PausedState -> state.payload
            is StoppedState -> state.payload
            is DestroyedState -> null
            IdleState -> null
        }
    }
