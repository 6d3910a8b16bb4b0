/*
 * Click handler: when animate is set it launches one TimedVisibility run in scope, otherwise it
 * calls action directly.
 */
package app.ui2

import androidx.compose.runtime.MutableState as ObservableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VisibilityStarter(
    private val animate: Boolean,
    private val scope: CoroutineScope,
    private val action: () -> Unit,
    private val visibleState: ObservableValue<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (animate) {
            // A click while the state is still true is dropped.
            if (!visibleState.value) {
                scope.launch { TimedVisibility(action, visibleState) }
            }
        }
        else action()
    }
}
