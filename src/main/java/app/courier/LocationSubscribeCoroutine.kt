package app.courier

import app.chat.ui.ChatLambdaSelector
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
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
        // Each event carries the location as JSON; unknown keys are skipped.
        val json = Json(builderAction = ChatLambdaSelector.instance29 as kotlinx.serialization.json.JsonBuilder.() -> Unit)
        events.map { json.decodeFromString(CourierLocationDtoSerializer, it as String) }
            .collect(PageStateCollector(viewModel, 4))
    }
}
