package app.ui

import app.basket2.BasketViewModel
import app.model.basket.Basket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The basket view model's collector of the basket events (`SourceCollector`, which builds it as
 * `p0_2(owner, 9, scope)`): each loaded basket goes to the view model's basket update. Its
 * compiled frame is `app.basket2.StateOwnerContinuation` (the scope, the basket and the view model
 * it keeps across suspensions). [kind] is R8's number of the merged collector; 9, the basket
 * events, is the only one a file builds.
 */
class StateOwner(
    private val owner: BasketViewModel,
    val kind: Int,
    /** The scope the collection runs in (the collecting coroutine's). */
    val scope: CoroutineScope,
) : FlowCollector<Basket?> {

    override suspend fun emit(value: Basket?) = process(value)

    /** A null basket (none loaded yet) is skipped, as the view model's own collector does. */
    suspend fun process(value: Any?) {
        val segments = value as Basket? ?: return
        owner.onBasketUpdated(segments)
    }
}
