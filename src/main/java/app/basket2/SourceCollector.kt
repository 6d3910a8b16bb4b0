/*
 * Collects the owner's basket events into a StateOwner built with the given scope.
 */
package app.basket2

import app.ui.StateOwner
import kotlinx.coroutines.CoroutineScope

class SourceCollector(private val owner: BasketViewModel) {
    suspend operator fun invoke(item: CoroutineScope) {
        val flow = owner.basketInteractor.events()
        flow.collect(StateOwner(owner, 9, item))
    }
}
