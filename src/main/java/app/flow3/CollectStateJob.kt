/*
 * Feeds the owner's inProgress flow through InProgressMapper, restarting on each new value, and
 * collects results with MinutesLeftCollector.
 */
package app.flow3

import app.client.pipeline.InProgressMapper
import kotlinx.coroutines.flow.transformLatest

internal class CollectStateJob(private val owner: OrderTrackingViewModel) {
    suspend fun run() {
        owner.inProgress.transformLatest(InProgressMapper(owner))
            .collect(MinutesLeftCollector(owner))
    }
}
