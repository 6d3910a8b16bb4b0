/*
 * Wraps a downstream collector and changes each value before passing it on, with kind choosing
 * how. Kind 0 expects a pair of bonus model and flag and checks the current card list. Any other
 * kind expects a dish list and forwards what refreshDishes returns.
 */
package app.basket2

import loyalty.SberSpasiboModel
import kotlinx.coroutines.flow.first
import app.basket2.BasketViewModel as CheckoutViewModel
import app.navigation.BasketItemUi as DishState
import kotlinx.coroutines.flow.FlowCollector
import payment.card.SberPayCardOption

internal class FilterFlowCollector(private val collector: FlowCollector<Any?>, private val viewModel: CheckoutViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast fails if the upstream emits a value that is not of the type
                // this kind expects.
                val pair = value as Pair<SberSpasiboModel?, Boolean>
                // the bonus model is passed on only when a SberPay card is present
                viewModel.paymentsUseCase.awaitCards().first()
                        .any { it.payment is SberPayCardOption }
                        .let {
                            collector.emit(if (it) Pair(pair.first, pair.second) else Pair(null, pair.second))
                        }
            }
            else -> {
                viewModel.refreshDishes(value as List<DishState>).let {
                    collector.emit(it)
                }
            }
        }
    }
}
