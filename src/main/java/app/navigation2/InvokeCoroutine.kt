/*
 * Adapts a parameterless suspend block to a scope-taking suspend function, ignoring the scope.
 */
package app.navigation2

import kotlinx.coroutines.CoroutineScope

internal class InvokeCoroutine(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }

}
