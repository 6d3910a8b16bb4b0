/*
 * Turns bonuses off when they are checked but no card of the tested option type exists. It reads
 * only the first toggle state and the first card list, so each call acts on a single snapshot.
 */
package app.basket2

import kotlinx.coroutines.flow.first
import app.basket2.BasketViewModel as CheckoutViewModel
import payment.card.SberPayCardOption

internal class LoadAndCheckLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        val flow = viewModel.sberSpasiboUseCase.togglesState
        val sberSpasiboModel = flow.first().first
        val sberCardExist = viewModel.paymentsUseCase.awaitCards().first()
                .any { it.payment is SberPayCardOption }
        if (!sberCardExist && sberSpasiboModel?.checked == true)
            viewModel.sberSpasiboUseCase.toggleBonuses()
    }
}
