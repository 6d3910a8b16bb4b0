package orderitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order2.OrderItem
import orders.ItemContext

/** Shows an order item's row: title, count and price. */
class OrderItemPresenter {
    companion object {
        @Composable
        fun itemRow(badge: String?, note: String?, onClick: () -> Unit, context: ItemContext, item: OrderItem) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp)) {
                Text(item.title, Modifier.weight(1f))
                Text("${item.count} x ${item.price}")
            }
        }
    }
}
