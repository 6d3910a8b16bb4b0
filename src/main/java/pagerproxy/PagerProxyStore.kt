package pagerproxy

import app.dishes.models.DishScreenItem
import dishpagerstate.DishesPagerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Links the dish pager with the dish cards shown in it: the cards send their events through it and
 * read the dish the pager shows.
 */
interface PagerProxyStore {

    /** Events the cards send to the pager. */
    val events: Flow<DishesPagerEvent>

    /** The dish on the pager's current page. */
    val currentDish: StateFlow<DishScreenItem?>

    fun send(event: DishesPagerEvent)

    fun setCurrentDish(dish: DishScreenItem?)
}
