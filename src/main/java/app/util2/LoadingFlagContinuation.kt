/*
 * Runs action on the value with loadingState.isRunning true, and resets the flag in finally, even
 * on failure.
 */
package app.util2

class LoadingFlagContinuation(
    val loadingState: ProgressHolder,
    val action: suspend ScrollDeltaScope.() -> Unit
) {
    suspend operator fun invoke(value: ScrollDeltaScope) {
        loadingState.isRunning.value = true
        try {
            action(value)
        } finally {
            loadingState.isRunning.value = false
        }
    }
}
