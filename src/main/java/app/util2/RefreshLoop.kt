/*
 * Each invocation calls refresh once on the wrapped gesture controller.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope as TaskScope

class RefreshLoop(private val repo: GestureController<Any?>) {
    suspend fun invoke(scope: TaskScope) {
        repo.refresh()
    }
}
