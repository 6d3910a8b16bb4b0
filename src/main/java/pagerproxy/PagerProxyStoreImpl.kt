package pagerproxy

import app.dishes.models.DishScreenItem
import dishpagerstate.DishesPagerEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Card events are buffered (the oldest dropped when full), so [send] never suspends.
 */
class PagerProxyStoreImpl : PagerProxyStore {

    private val eventFlow = MutableSharedFlow<DishesPagerEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: Flow<DishesPagerEvent>
        get() = eventFlow

    private val dish = MutableStateFlow<DishScreenItem?>(null)

    override val currentDish: StateFlow<DishScreenItem?>
        get() = dish

    override fun send(event: DishesPagerEvent) {
        eventFlow.tryEmit(event)
    }

    override fun setCurrentDish(dish: DishScreenItem?) {
        this.dish.value = dish
    }
}
