package app.orders

import app.client.pipeline.PipelineConfig
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.obtatec.ConfigHolder
import app.ui.events.BackClickAction
import app.ui.events.CloseScreenEvent
import app.ui.events.NavigationEvent
import app.ui.events.OnOrderClickAction
import app.ui.events.OpenOrderAction
import pipeline.Pipeline
import sharing.FlowSharing

class OrdersListViewModel(
    val ordersPagingCreator: ConfigHolder
) : StateStore<Any, NavigationEvent>(coroutines.DefaultCoroutineDispatchers(), "OrdersListViewModel") {

    /**
     * Cached in the view model's scope, so every collector shares one pipeline rather than
     * starting its own load.
     */
    val orders = FlowSharing.cache(
        Pipeline(PipelineConfig(), OrdersListLambda(this, 1)).flow,
        FlowSharing.scopeOf(this)
    )

    /**
     * Maps UI events to one-shot actions. Events other than these two produce no action.
     */
    override fun handleEvent(event: NavigationEvent) {
        when (event) {
            is OnOrderClickAction ->
                sendAction(OpenOrderAction(event.orderId))
            BackClickAction -> sendAction(CloseScreenEvent)
        }
    }
}
