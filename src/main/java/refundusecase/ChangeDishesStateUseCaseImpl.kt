package refundusecase

import dishes.DishGroup
import dishes.DishItem
import dishes.ListEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import usecase.ChangeDishesStateUseCase

/**
 * maxCount is how many dishes of the order may be changed; picking stops when that many are
 * picked.
 */
class ChangeDishesStateUseCaseImpl(
    private val maxCount: Int,
) : ChangeDishesStateUseCase {
    override val items = MutableStateFlow<List<ListEntry>?>(null)

    override val itemsState: Flow<List<ListEntry>?> = items.asStateFlow()

    private val canChangeState = MutableStateFlow(maxCount > 0)
    override val canChange: StateFlow<Boolean> = canChangeState.asStateFlow()

    private val hasChangesState = MutableStateFlow(false)
    override val hasChanges: StateFlow<Boolean> = hasChangesState.asStateFlow()

    override fun reset(transform: (DishItem) -> DishItem): List<ListEntry>? =
        items.value?.map { entry ->
            if (entry is DishGroup) entry.mapDishes(transform) else entry
        }

    override fun clear() {
        val picked = items.value.orEmpty()
            .filterIsInstance<DishGroup>()
            .sumOf { group -> group.dishes.sumOf { it.quantity } }
        canChangeState.value = picked < maxCount
        hasChangesState.value = picked > 0
    }
}
