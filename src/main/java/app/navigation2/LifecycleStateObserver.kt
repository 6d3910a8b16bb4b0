/*
 * Mirrors lifecycle events into a shared Compose MutableState, with caseId choosing the mapping:
 * cases 0 and 3 store every event, 1 and 2 store start and stop events, and 4 and any other id
 * store a resumed flag.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.catalog.DefaultPadding

internal class LifecycleStateObserver(
    private val state: MutableState<Any?>,
    // selects which handling variant this observer applies
    private val caseId: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (caseId) {
            1 -> {
                // Because && binds tighter than ||, ON_STOP is always written, while ON_START is
                // written only when it differs from the stored value; all other events leave the
                // state as it is.
                if (state.value != event && event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) state.value = event
            }

            2 -> {
                if (state.value != event && event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) state.value = event
            }

            3 -> {
                DefaultPadding
                state.value = event
            }

            0 -> state.value = event
            4 -> {
                // Here the state holds a Boolean instead of an event: true after ON_RESUME, false
                // after ON_PAUSE, and no change for other events.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    state.value = false
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    state.value = true
                }
            }

            else -> {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    state.value = false
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    state.value = true
                }
            }
        }
    }

}
