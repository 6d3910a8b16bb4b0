/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh copy through create and runs
 * invokeSuspend on it. The cleanup only happens once the transition's current state equals its
 * target state. Its effects show up in the back stack State, the holder and the map it was built
 * with.
 */
package androidx.navigation.compose

import core.ResultChecks
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.compose.runtime.State
import suspending.SuspendLambdaBase
import androidx.compose.animation.core.Transition as StateTransition

// Once the transition has settled, completes the visible entries and drops map entries
// whose key is not the target entry's id.
class BackStackCleaner(
    val currentBackStack: StateTransition,
    val entryToSaveableStateMap: MutableMap<Any?, Any?>,
    val backstack: State,
    val saveableStateHolder: h_2,
    continuation: Continuation<*>
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as BackStackCleaner).invokeSuspend(Unit)
    }

    /**
     * The resumed result first goes to ResultChecks.throwOnFailure. While the transition is still
     * between states, nothing changes and Unit is returned.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        if (currentBackStack.currentState == currentBackStack.targetState) {
            for (next in backstack.value as List<BackStackEntry>) {
                saveableStateHolder.b().c(next)
            }
            // Keys are gathered first and removed in a second loop, so the map is not modified
            // while its entries are iterated. With keys a and b and target id b, only a is
            // removed.
            val toRemove = LinkedHashMap<Any?, Any?>()
            for (entry in entryToSaveableStateMap.entries) {
                if (entry.key != (currentBackStack.targetState as BackStackEntry).id) {
                    toRemove[entry.key] = entry.value
                }
            }
            for (entry in toRemove.entries) {
                entryToSaveableStateMap.remove(entry.key)
            }
        }
        return Unit
    }

    /**
     * The value argument is ignored; the copy shares every captured field and differs only in its
     * continuation.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return BackStackCleaner(currentBackStack, entryToSaveableStateMap, backstack, saveableStateHolder, continuation)
    }
}
