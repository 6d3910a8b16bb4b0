/*
 * Combines two snapshot flows read from the list state, built by CountSupplier with 6 and 7,
 * through IntPairSuspendLambda. Each combined value goes to a SelectionCollector together with
 * block, the list state, index and pageState. run suspends for as long as the collection lasts.
 */
package app.pager

import kotlinx.coroutines.flow.combine
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState
import app.events2.CountSupplier
import androidx.compose.foundation.lazy.LazyListState

internal class CombinedFlowCollector(
    private val scope: LazyListState,
    private val block: Function2<*, *, *>,
    private val index: Int,
    private val pageState: MutableState<Int>,
) {
    suspend fun run() {
        val flow1 = snapshotFlow(CountSupplier(scope, 6))
        val flow2 = snapshotFlow(CountSupplier(scope, 7))
        // combine emits only after both flows have produced a value, and again whenever either one
        // changes.
        @Suppress("UNCHECKED_CAST")
        combine(flow1, flow2, IntPairSuspendLambda(null) as suspend (Any?, Any?) -> Any?)
            .collect(
                SelectionCollector(
                    block,
                    scope,
                    index,
                    pageState
                )
            )
    }
}
