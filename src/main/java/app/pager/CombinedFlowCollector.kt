package app.pager

import com.google.android.gms.internal.measurement.m4_2
import app.navigation2.ComposeHelpers
import androidx.compose.runtime.MutableState as d1_2
import app.events2.CountSupplier
import app.tasks.g0_2

internal class CombinedFlowCollector(
    private val scope: g0_2,
    private val block: Function2<*, *, *>,
    private val index: Int,
    private val pageState: d1_2<Int>,
) {
    /**
     * Combines both supplier flows and passes each combined value to SelectionCollector with this
     * page index and state.
     */
    suspend fun run() {
        val flow1 = ComposeHelpers.toFlow(CountSupplier(scope, 6))
        val flow2 = ComposeHelpers.toFlow(CountSupplier(scope, 7))
        m4_2
            .K0(flow1, flow2, IntPairSuspendLambda(null))
            .c(
                SelectionCollector(
                    block,
                    scope,
                    index,
                    pageState
                )
            )
    }
}
