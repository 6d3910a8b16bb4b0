package app.events2

import com.fastrunkitchen.R
import dishpagerstate.ItemAction
import dishpagerstate.MessageEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the basket count of the action's dish: a dish already in the basket gets its line changed,
 * another one is added. A change the basket refuses shows an error.
 */
class ItemActionJob(
    private val viewModel: DishesPagerViewModel,
    private val action: ItemAction,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dish = action.dish
        val basketInteractor = viewModel.basketInteractor
        val inBasket = viewModel.currentState().basketCounts.containsKey(dish.productId)
        val accepted = if (inBasket) {
            basketInteractor.updateItem(dish.productId, action.count, emptyList())
        } else {
            basketInteractor.addItem(dish.productId, action.count, dish.dish.id, dish.groupId, null, emptyList())
        }
        if (!accepted) {
            viewModel.sendEffect(MessageEffect(R.string.unknown_error))
        }
    }
}
