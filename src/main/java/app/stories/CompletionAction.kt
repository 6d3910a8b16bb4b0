package app.stories

import androidx.compose.runtime.State as j3_2
import kotlinx.coroutines.CoroutineScope as g0_2

class CompletionAction(
    private val onComplete: () -> Unit,
    private val stateFlow: j3_2<NewUserStoriesEffect>,
) : suspend (g0_2) -> Unit {
    override suspend fun invoke(scope: g0_2) {
        // Calls onComplete only when the current effect equals FlowOwnerD.
        if (stateFlow.value == FlowOwnerD) {
            onComplete()
        }
    }
}
