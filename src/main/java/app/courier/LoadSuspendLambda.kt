/*
 * Suspends the launching coroutine until the view model's orderChangeAppliancesUseCase finishes
 * fetchPrimary.
 */
package app.courier

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.orderChangeAppliancesUseCase.fetchPrimary()
    }
}
