package app.basket2

import app.model.basket.Basket
import kotlinx.coroutines.flow.FlowCollector

class ListMapCollector(
    private val upstream: FlowCollector<Any?>,
    private val owner: BasketViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nothing is emitted for a missing basket or a basket without items
        val basket = value as Basket? ?: return
        val items = basket.items ?: return
        // Dishes that buildBasketDish maps to null are dropped; an empty list is still emitted.
        val mapped = items.mapNotNull { owner.toBasketItem(it) }
        upstream.emit(mapped)
    }
}
