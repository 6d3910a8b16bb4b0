package app.basket2

import app.basket2.FilterFlowCollector
import app.basket2.StateEmitter as OwnerCallback

class FlowStarter(private val owner: BasketViewModel) {
    suspend operator fun invoke() {
        val flow = owner.basketInteractor.events()
        // Basket emissions reach FilterFlowCollector only as mapped dish lists.
        flow.collect(ListMapCollector(upstream = FilterFlowCollector(OwnerCallback(owner, 13), owner, 1), owner = owner))
    }
}
