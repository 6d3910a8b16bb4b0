/*
 * Exposes the paged orders flow and turns UI events into navigation actions. An order click
 * becomes an open-order action carrying its id, and a back click becomes a close-screen event. Any
 * other event is ignored.
 */
package app.orders

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.obtatec.ConfigHolder
import app.ui.events.BackClickAction
import app.ui.events.CloseScreenEvent
import app.ui.events.NavigationEvent
import app.ui.events.OnOrderClickAction
import app.screen.events2.OpenOrderAction

class OrdersListViewModel(
    val ordersPagingCreator: ConfigHolder
) : StateStore<Any, NavigationEvent>(coroutines.DefaultCoroutineDispatchers(), "OrdersListViewModel") {

    /**
     * Pages of 20 come from a fresh OrdersListLoader for each source request, built by
     * OrdersListLambda with type 1. cachedIn keeps the loaded pages until the view model scope
     * ends.
     */
    val orders = Pager(
        PagingConfig(pageSize = 20), pagingSourceFactory = { OrdersListLambda(this, 1)() as OrdersListLoader }
    ).flow.cachedIn(viewModelScope)

    override fun handleEvent(event: NavigationEvent) {
        when (event) {
            is OnOrderClickAction ->
                sendAction(OpenOrderAction(event.orderId))
            BackClickAction.INSTANCE -> sendAction(CloseScreenEvent.INSTANCE)
        }
    }
}
