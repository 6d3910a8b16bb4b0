/*
 * Builds a coroutine body that invokes owner.n, passing owner itself.
 */
package app.pointer

import kotlinx.coroutines.CoroutineScope

fun updateLoop(owner: LoadType): suspend CoroutineScope.() -> Unit = {
    owner.n.invoke(owner)
}
