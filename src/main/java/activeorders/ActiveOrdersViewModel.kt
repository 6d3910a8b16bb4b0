package activeorders

import androidx.lifecycle.ViewModel
import app.order2.OrderItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The active orders list: remembers the order item last opened from it. */
class ActiveOrdersViewModel : ViewModel() {
    private val openedItem = MutableStateFlow<OrderItem?>(null)
    val opened: StateFlow<OrderItem?> = openedItem

    fun onItemClick(item: OrderItem) {
        openedItem.value = item
    }
}
