/*
 * Coroutine body that collects the view model's source updates flow into a ListEmitter built with
 * variant 1.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

public class ObservePaymentsSuspend(private val viewModel: PaymentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.source.updates.collect(ListEmitter(viewModel, 1))
    }
}
