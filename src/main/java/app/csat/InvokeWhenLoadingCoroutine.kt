package app.csat

import androidx.compose.runtime.State

/**
 * Invokes [action] only when the observed [loadState] holds [DismissEvent].
 */
internal class InvokeWhenLoadingCoroutine(
    private val action: () -> Unit,
    private val loadState: State<CsatAction>,
) {
    suspend fun run() {
        // The state is read once per run; a later switch to DismissEvent is not awaited.
        if (loadState.value == DismissEvent) {
            action()
        }
    }
}
