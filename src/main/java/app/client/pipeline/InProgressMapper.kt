package app.client.pipeline

import app.flow3.OrderTrackingViewModel
import app.flow3.ProbeJob
import app.flow3.RetryLoopJob
import app.markers.OrderDelivery
import app.markers.SealedMarker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each in-progress status to the minutes left until delivery: an order out for delivery
 * counts down once a minute (RetryLoopJob), any other status emits a single null (ProbeJob).
 */
class InProgressMapper(
    private val owner: OrderTrackingViewModel,
) : suspend (FlowCollector<Int?>, SealedMarker?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int?>, status: SealedMarker?) {
        if (status is OrderDelivery) {
            val order = owner.selectedStatus
            val timeToDeliver = order?.timeToDeliver
            val minutesPassed = order?.minutesPassed
            // -1 when the delivery times are unknown, as in resolveDisplayStatus
            val minutesLeft = if (timeToDeliver != null && minutesPassed != null) {
                timeToDeliver - minutesPassed
            } else {
                -1
            }
            RetryLoopJob(owner, minutesLeft).run(collector)
        } else {
            ProbeJob().run(collector)
        }
    }
}
