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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.addresses.ViewModelFactory
import app.obtatec.OrdersListProvider
import app.order2.DetailOrder
import com.fastrunkitchen.R
import features.FeatureRegistry

/**
 * The user's orders, page by page as the list scrolls: each row shows the order's number, date,
 * address and amount and opens the order; back closes the list.
 */
@Composable
fun OrdersListScreen(onBack: () -> Unit, onOpenOrder: (String) -> Unit) {
    val provider = FeatureRegistry.features[OrdersListProvider::class.java]?.get() as? OrdersListProvider
        ?: throw IllegalStateException(OrdersListProvider::class.simpleName + " feature not found")
    val viewModel: OrdersListViewModel = viewModel(factory = ViewModelFactory(10, provider))
    val orders = viewModel.orders.collectAsLazyPagingItems()
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(orders.itemCount) { index ->
                val order = orders[index] as? DetailOrder ?: return@items
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { onOpenOrder(order.id) }
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                ) {
                    Text(stringResource(R.string.orders_list_number, order.number))
                    Text(order.createdAtDisplay)
                    Text(order.address)
                    Text(order.amount.toString())
                }
            }
        }
    }
}
