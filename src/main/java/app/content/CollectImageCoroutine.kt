/*
 * Runs the painter's image pipeline. A snapshot flow over a state reader on the painter emits
 * values, LoadImageCoroutine loads each one, and a StateCollector bound to the same painter
 * collects every resulting state.
 */
package app.content

import com.google.android.gms.internal.measurement.m4_2
import app.navigation2.FlowBuilders
import app.galvenor.dispatch.StateReaderLambda
import kotlinx.coroutines.CoroutineScope
import app.client.pipeline.MapLatestBlock
import app.client.pipeline.StateCollector

class CollectImageCoroutine(val viewModel: ImagePainter) : SuspendFunction1<CoroutineScope, Unit> {
    override suspend fun invoke(scope: CoroutineScope) {
        val painter = viewModel
        val requests = FlowBuilders.snapshotFlow(StateReaderLambda(18, painter))
        val load = LoadImageCoroutine(painter)
        // Each new request replaces the load that is still running.
        val states = m4_2.n1(requests, MapLatestBlock(3, load, null))
        states.collect(StateCollector(1, painter))
    }
}
