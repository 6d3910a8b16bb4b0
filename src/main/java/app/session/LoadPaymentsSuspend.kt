/*
 * Coroutine body that collects the awaited cards flow from the view model's use case into a
 * ListEmitter built with variant 0.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

public class LoadPaymentsSuspend(private val viewModel: PaymentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.awaitCards().collect(ListEmitter(viewModel, 0))
    }
}
