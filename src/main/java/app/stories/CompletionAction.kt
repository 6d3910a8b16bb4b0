/*
 * Calls onComplete when run, but only if the observed effect currently equals FlowOwnerD;
 * otherwise nothing happens.
 */
package app.stories

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class CompletionAction(
    private val onComplete: () -> Unit,
    private val stateFlow: State<NewUserStoriesEffect>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value == FlowOwnerD) {
            onComplete()
        }
    }
}
