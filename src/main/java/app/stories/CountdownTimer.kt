/*
 * Lowers remaining by delayStep about every 10 ms until it reaches zero or isCancelled turns true.
 */
package app.stories

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownTimer(
    private val delayStep: Int,
    private val isCancelled: MutableState<Boolean>,
    private val remaining: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (!isCancelled.value && remaining.value > 0) {
            delay(10L)
            // maxOf stops the value at zero. With 5 and a step of 3 it goes to 2, then to 0.
            remaining.value = maxOf(0, remaining.value - delayStep)
        }
    }
}
