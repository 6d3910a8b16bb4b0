/*
 * Clears the cancel flag and resumes playing. Then it either reports SwipeAction, when remaining
 * has reached the threshold, or launches a CountdownTimer that lowers remaining.
 */
package app.stories

import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StartCountdown(
    private val progress: Int,
    private val viewModel: ActionLambda,
    private val scope: CoroutineScope,
    private val countdownCancelled: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val remaining: MutableState<Int>,
    private val delayStep: Int,
) : () -> Unit {
    override fun invoke() {
        countdownCancelled.value = false
        isPlaying.value = true

        // With a threshold of 3, remaining 3 sends SwipeAction, while remaining 2 starts the
        // countdown.
        if (remaining.value >= progress) {
            viewModel.onAction(SwipeAction)
        } else {
            scope.launch(block = CountdownTimer(delayStep, countdownCancelled, remaining))
        }
    }
}
