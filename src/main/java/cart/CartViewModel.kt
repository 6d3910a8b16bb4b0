package cart

import androidx.lifecycle.ViewModel
import cartevents.DishChosen
import cartmodel.CartItem
import cartmodel.CartState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The cart: its rows, and the counts changed by the row buttons and by chosen dishes. */
class CartViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(CartState(emptyList()))
    val state: StateFlow<CartState> = mutableState

    fun changeCount(item: CartItem, delta: Int) {
        mutableState.value = CartState(
            mutableState.value.items.mapNotNull {
                if (it.id != item.id || it.option != item.option) it else it.copy(count = it.count + delta).takeIf { row -> row.count > 0 }
            },
        )
    }

    fun handle(event: DishChosen) {
        val items = mutableState.value.items
        val existing = items.firstOrNull { it.id == event.dishId && it.option == event.option }
        mutableState.value = CartState(
            if (existing == null) {
                items + CartItem(event.dishId, event.dishId, event.option, 1)
            } else {
                items.map { if (it === existing) it.copy(count = it.count + 1) else it }
            },
        )
    }
}
