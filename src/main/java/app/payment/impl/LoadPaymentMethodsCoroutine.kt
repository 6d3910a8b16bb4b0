/*
 * Merges the session flows of all the owner's payment repositories and passes each emitted session
 * to collectSession in arrival order, suspending until every flow completes.
 */
package app.payment.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge

class LoadPaymentMethodsCoroutine(
    private val owner: PaymentMethodsModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = owner.paymentsRepositories.map { it.getSession() }

        items.merge()
            .collect {
                owner.collectSession(it)
            }
    }
}
