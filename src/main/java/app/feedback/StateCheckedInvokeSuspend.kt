/*
 * Runs block only when the observed Compose state currently holds CloseEvent.INSTANCE.
 */
package app.feedback

import androidx.compose.runtime.State

class StateCheckedInvokeSuspend(val block: () -> Unit, val stateFlow: State<*>) {
    fun run() {
        val state = stateFlow.value
        if (state == CloseEvent.INSTANCE) block()
    }
}
