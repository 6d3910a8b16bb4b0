package usecase

import dishes.DishItem
import dishes.ListEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The picking state of the change-dishes screen: the list of the order's dishes with how many of
 * each the user picked, and whether more can be picked or any pick can be reset.
 */
interface ChangeDishesStateUseCase {
    /** The list as loaded and then picked from; null until the dishes are loaded. */
    val items: MutableStateFlow<List<ListEntry>?>

    /** The list as the screen shows it. */
    val itemsState: Flow<List<ListEntry>?>

    /** True while fewer dishes are picked than may be changed. */
    val canChange: StateFlow<Boolean>

    /** True while at least one dish is picked. */
    val hasChanges: StateFlow<Boolean>

    /** The stored list with [transform] applied to every dish; the list itself is not stored. */
    fun reset(transform: (DishItem) -> DishItem): List<ListEntry>?

    /** Settles the stored list: canChange and hasChanges are counted again from it. */
    fun clear()
}
