package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after each payment effect has been handled: the bonus balance is fetched again, since a
 * payment may have spent or accrued bonuses.
 */
class PaymentEffectDoneCoroutine(val presenter: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.payWithBonusesUseCase.refreshBonuses()
    }
}
