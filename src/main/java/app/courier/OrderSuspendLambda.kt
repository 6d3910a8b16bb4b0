/*
 * Suspends until the banners for BasketKind.ACTIVE_ORDER arrive, then stores them in the screen
 * state's promos as an immutable list.
 */
package app.courier

import app.ui.events.DetailOrderScreenState
import kotlinx.collections.immutable.toImmutableList
import promo.BasketKind
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Loads the banners for an active order into the screen state
class OrderSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val banners = scope.bannersUseCase.getBannersFor(BasketKind.ACTIVE_ORDER)
        // Only promos changes; every other field of the state is carried over by copy.
        scope.updateState {
            copy(promos = banners.toImmutableList())
        }
    }
}
