package app.orders

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.addresses.ViewModelFactory
import app.markers.Tagged
import app.model5.ApiModel
import app.obtatec.OrdersListProvider
import appliances.AppliancesApi
import app.order2.DetailOrder
import app.screen.events2.OpenOrderAction
import app.ui.events.BackClickAction
import app.ui.events.CloseScreenEvent
import app.ui.events.OnOrderClickAction
import com.fastrunkitchen.R
import features.FeatureRegistry
import app.obtatec.ViewModelFactory as OrdersComponent

/**
 * The user's orders, page by page as the list scrolls: each row shows the order's number, date,
 * address and amount; a tap goes to the view model, whose action opens the order; back closes the list.
 */
@Composable
fun OrdersListScreen(onBack: () -> Unit, onOpenOrder: (String) -> Unit) {
    val provider = remember { ordersListProvider() }
    val viewModel: OrdersListViewModel = viewModel(factory = ViewModelFactory(10, provider))
    val orders = viewModel.orders.collectAsLazyPagingItems()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is OpenOrderAction -> onOpenOrder(action.id)
                CloseScreenEvent.INSTANCE -> onBack()
            }
        }
    }
    BackHandler { viewModel.dispatch(BackClickAction.INSTANCE) }
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = { viewModel.dispatch(BackClickAction.INSTANCE) }) { Text(stringResource(R.string.back)) }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(orders.itemCount) { index ->
                val order = orders[index] as? DetailOrder ?: return@items
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.dispatch(OnOrderClickAction(order.id)) }
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                ) {
                    Text(stringResource(R.string.orders_list_number, order.number))
                    Text(order.createdAtDisplay)
                    Text(order.address)
                    Text(order.amount.toString() + " ₽")
                }
            }
        }
    }
}

/** The orders list's factory, over the features the application registered (as the order's details build theirs). */
private fun ordersListProvider(): OrdersListProvider {
    fun feature(type: Class<*>): Any? = FeatureRegistry.providers[type]?.get()
    val orders = feature(Tagged::class.java) as OrdersComponent
    return OrdersListProvider(orders.launchRepository, orders.apiModel, feature(AppliancesApi::class.java) as AppliancesApi)
}
