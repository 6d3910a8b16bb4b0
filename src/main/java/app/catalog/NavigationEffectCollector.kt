/*
 * Reads the current effect once and routes it. A RootSelected becomes a custom action, an action
 * card goes to the reducer, a ready state calls the screen, and a fallback triggers back.
 */
package app.catalog

import app.state.StateReducer
import androidx.compose.runtime.State as j3_2
import app.tasks.g0_2

internal class NavigationEffectCollector(
    private val screen: g0_2,
    private val navigator: StateReducer,
    private val onBack: () -> Unit,
    private val onCustomAction: (String, String?) -> Unit,
    private val effects: j3_2<*>
) {
    suspend fun collect() {
        // Only the state's present value is read, and effect types that match no branch, null
        // included, do nothing.
        when (val effect = effects.value) {
            is RootSelected -> {
                // Passes the root first, then the source.
                onCustomAction(effect.root, effect.source)
            }
            is ActionCard -> {
                navigator.reduce(effect.actionId, effect.actionTitle, effect.actionButton)
            }
            is ReadyState -> {
                screen.g(0, 0)
            }
            is FallbackState -> onBack()
        }
    }
}
