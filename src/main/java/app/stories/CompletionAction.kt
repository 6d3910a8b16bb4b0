package app.stories

import androidx.compose.runtime.State as j3_2
import kotlinx.coroutines.CoroutineScope

class CompletionAction(
    private val onComplete: () -> Unit,
    private val stateFlow: j3_2<NewUserStoriesEffect>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calls onComplete only when the current effect equals FlowOwnerD.
        if (stateFlow.value == FlowOwnerD) {
            onComplete()
        }
    }
}
