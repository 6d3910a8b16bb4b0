package reducers

import app.dishes.models.DishPagerBackgroundState
import app.dishes.models.DishScreenItem
import app.events2.DishesPagerViewModel
import dishpagerstate.DishesPagerState
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toImmutableList

/**
 * Puts [dish] in place of the pager's current dish [currentDish] when [key] is its product id and
 * the dish differs; [changed] tells the caller whether it did. The background follows the new dish.
 */
class DishUpdateReducer(
    private val currentDish: DishScreenItem,
    private val key: String,
    private val dish: DishScreenItem,
    private val changed: Ref.BooleanRef,
    private val viewModel: DishesPagerViewModel,
) : (DishesPagerState) -> DishesPagerState {

    override fun invoke(state: DishesPagerState): DishesPagerState {
        val dishes = state.dishes
        // update may run this again; the flag then reports the last run.
        changed.element = false
        if (dishes == null || currentDish.productId != key || currentDish == dish) return state
        val index = dishes.indexOf(currentDish)
        if (index < 0) return state
        changed.element = true
        val updated = dishes.toMutableList()
        updated[index] = dish
        return state.copy(
            dishes = updated.toImmutableList(),
            backgroundState = DishPagerBackgroundState(dish, state.backgroundState.currentRack),
        )
    }
}
