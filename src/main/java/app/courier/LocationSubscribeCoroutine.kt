package app.courier

import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import app.analytics.event.Params

class LocationSubscribeCoroutine(val viewModel: DetailOrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No subscription is made without an order or without an agentId.
        val order = DetailOrderViewModel.currentState(viewModel).order ?: return
        val agentId = order.agentId ?: return
        val channel = "presence-agent-locations-$agentId"
        val subscription = Params(channel, "client-location")
        // Stored before subscribing, so onCleared can unsubscribe and subscribeLocationIfNeeded
        // stops launching again.
        viewModel.locationSubscription = subscription
        val events = viewModel.eventsInteractor.subscribe(subscription.channel, subscription.event)
        // collect suspends until the flow ends or the coroutine is cancelled.
        MappedFlow(events, 27).collect(ViewModelCollector(viewModel, 4))
    }
}
