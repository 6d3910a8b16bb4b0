/*
 * Reacts to the screen's current one-off effect by calling the matching callback. Basket and menu
 * effects are matched by equality, while dish-opening and message effects are matched by type and
 * pass on their payload, either the pager arguments or the message id. The effect is read once
 * from the observed state on each run, and an effect of any other type calls nothing.
 */
package app.events2

import androidx.compose.runtime.State as ObservableState
import kotlinx.coroutines.CoroutineScope as LaunchScope
import dishpagerstate.BasketEffect
import dishpagerstate.DishesPagerArgs
import dishpagerstate.DishesPagerEffect
import dishpagerstate.MenuEffect
import dishpagerstate.MessageEffect
import dishpagerstate.OpenDishesEffect

/**
 * •	Назначение: Функция для обработки
 * эффекта экрана и вызова соответствующих lambda.
 * Принимает 1 аргумент, возвращает Unit
 */
class DishPagerEventHandler(
    private val onBasketEvent: () -> Unit,
    private val onMenuEvent: () -> Unit,
    private val onDishEvent: (DishesPagerArgs) -> Unit,
    private val onErrorEvent: (Int) -> Unit,
    private val eventFlow: ObservableState<DishesPagerEffect>
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(p1: LaunchScope) {
        val event = eventFlow.value

        if (event == BasketEffect) {
            onBasketEvent()
        } else if (event == MenuEffect) {
            onMenuEvent()
        } else if (event is OpenDishesEffect) {
            val args = event.args
            onDishEvent(args)
        } else if (event is MessageEffect) {
            val messageId = event.messageId
            onErrorEvent(messageId)
        }
    }
}
