package app.stories

import app.session.PaymentsAnimationLambda
import app.adapters.StateSetter
import app.ui.compose.e_2
import com.bumptech.glide.c_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.ui.input.pointer.PointerInputScope as y_2
import kotlinx.coroutines.CoroutineScope as g0_2
import app.util2.h1_2

class ComposeCollector(
    private val progress: d1_2<Boolean>,
    private val pageCount: Int,
    private val viewModel: ActionLambda,
    private val coroutineScope: g0_2,
    private val isLoading: d1_2<Boolean>,
    private val pageIndex: d1_2<Int>,
    private val delayStep: Int,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        val onProgressChange = StateSetter(progress, 18)
        // Arguments are positional: pageCount becomes the threshold, progress countdownCancelled,
        // isLoading isPlaying, pageIndex remaining.
        val startCountdown = StartCountdown(
            pageCount,
            viewModel,
            coroutineScope,
            progress,
            isLoading,
            pageIndex,
            delayStep
        )
        val onCountdownTick = PaymentsAnimationLambda(pageIndex, 2)

        // h1_2 takes its handlers by position, so reordering them changes which handler fills each
        // slot.
        c_2.F(
            scope,
            h1_2(
                onProgressChange,
                onCountdownTick,
                e_2.k,
                startCountdown,
                null
            )
        )
    }
}
