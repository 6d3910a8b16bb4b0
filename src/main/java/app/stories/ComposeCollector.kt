/*
 * Sets up drag gestures on a pointer scope. A drag start sets the progress flag to true, each drag
 * event goes to a PaymentsAnimationLambda built over pageIndex, and the drag end runs a
 * StartCountdown. That StartCountdown gets pageCount as its threshold, progress as its cancel
 * flag, isLoading as its playing flag and pageIndex as its remaining counter, so all the handlers
 * share these holders.
 */
package app.stories

import app.session.PaymentsAnimationLambda
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class ComposeCollector(
    private val progress: MutableState<Boolean>,
    private val pageCount: Int,
    private val viewModel: ActionLambda,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val delayStep: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val onProgressChange = { _: Offset -> progress.value = true }
        val startCountdown = StartCountdown(
            pageCount,
            viewModel,
            coroutineScope,
            progress,
            isLoading,
            pageIndex,
            delayStep
        )
        // The cast changes only the generic type. This is the same holder object StartCountdown
        // reads and writes.
        val onCountdownTick = PaymentsAnimationLambda(pageIndex as MutableState<Any>, 2)

        // The handlers are named: a drag cancel does nothing.
        scope.detectDragGestures(
            onDragStart = onProgressChange,
            onDrag = onCountdownTick,
            onDragCancel = {},
            onDragEnd = startCountdown
        )
    }
}
