/*
 * Runs a stored suspend block with a receiver built from the stored state and the calling scope's
 * coroutine context, and throws away the block's result.
 */
package cachesync

import androidx.compose.runtime.MutableState as ObservableValue
import kotlinx.coroutines.CoroutineScope

internal class BlockScopeCoroutine(private val block: suspend ScopeContextReceiver.() -> Any?, private val receiver: ObservableValue) {

    suspend fun run(collector: CoroutineScope) {
        with(ScopeContextReceiver(receiver, collector.coroutineContext)) {
            block()
        }
    }
}
