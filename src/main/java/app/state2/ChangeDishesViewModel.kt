/*
 * Holds the dish-change screen state and turns screen events into state updates, writes to the use
 * case, and one-off actions. At construction it starts five collectors, each a DishesCollector
 * with its own kind: the loaded dish list (0), the canChange (1) and hasChanges (2) flags, the
 * item list (3) and scroll positions (4). handleEvent reads the current state with getState and
 * changes it with updateState. Dish edits are written to changeDishesStateUseCase.items, not to
 * the screen state, and the screen's item list changes only when itemsState emits. A refund
 * request is collected by kind 5, which ends loading.
 */
package app.state2

import app.coroutines4.StateStore
import app.coroutines4.StateStore.Companion.launch
import app.dishes.ui.AddDishClickEvent
import app.dishes.ui.ChangeDishesEvent
import app.dishes.ui.ChangeDishesScreenState
import app.dishes.ui.LoadDishesEvent
import app.dishes.ui.ResetDishesEvent
import app.dishes.ui.ScrollChangedEvent
import app.dishes.ui.ScrollToItemEvent
import app.dishes.ui.TitleClickEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.collections.immutable.persistentListOf
import dishes.DishGroup
import dishes.ListEntry
import dishes.TitleEntry
import feedback.ui.model.CategoryViewData
import feedback.ui.model.ScrollParams
import usecase.ChangeDishesStateUseCase
import app.refund.RefundFlowHandler
import dishes.DishItem

class ChangeDishesViewModel(
    val changeDishesDataUseCase: RefundFlowHandler,
    val changeDishesStateUseCase: ChangeDishesStateUseCase,
) : StateStore<ChangeDishesScreenState, ChangeDishesEvent>(
    initialState = ChangeDishesScreenState(
        false,
        true,
        false,
        persistentListOf<CategoryViewData>(),
        persistentListOf<ListEntry>(),
    ),
    logName = "ChangeDishesViewModel",
) {
    // Scroll positions; only the latest one is kept.
    private val eventChannel = Channel<ScrollParams>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Each launch runs one collector for the life of the store. The number given to
     * DishesCollector picks its handling, so these kinds must match the branches of
     * DishesCollector.emit.
     */
    init {
        launch {
            // Loaded lists are not shown directly; kind 0 writes them into
            // changeDishesStateUseCase.items.
            changeDishesDataUseCase.loadDishes().collect(
                DishesCollector(this@ChangeDishesViewModel, 0),
            )
        }
        launch {
            changeDishesStateUseCase.canChange.collect(
                DishesCollector(this@ChangeDishesViewModel, 1),
            )
        }
        launch {
            changeDishesStateUseCase.hasChanges.collect(
                DishesCollector(this@ChangeDishesViewModel, 2),
            )
        }
        launch {
            changeDishesStateUseCase.itemsState.collect(
                DishesCollector(this@ChangeDishesViewModel, 3),
            )
        }
        launch {
            // Scroll positions are filtered off the main dispatcher. A new position passes only
            // when the end flag or the visible index differs from the last one: index 4 followed
            // by 4 is dropped, but 4 followed by 5 passes.
            withContext(Dispatchers.Default) {
                eventChannel.receiveAsFlow()
                    .distinctUntilChanged { prev, curr ->
                        prev.isScrolledToTheEnd == curr.isScrolledToTheEnd && prev.visibleItemIndex == curr.visibleItemIndex
                    }
                    .collect(
                        DishesCollector(this@ChangeDishesViewModel, 4),
                    )
            }
        }
    }

    override fun handleEvent(event: ChangeDishesEvent) {
        when (event) {
            is LoadDishesEvent -> {
                // A load starts only while canAdd is false; otherwise the event does nothing and
                // loading stays as it was.
                if (!getState().canAdd) {
                    updateState { copy(loading = true) }
                    launch {
                        // Ids of all dishes with a positive quantity.
                        val selectedItems = getState().changeItems
                            .filterIsInstance<DishGroup>()
                            .flatMap { group -> group.dishes }
                            .filter { item -> item.quantity > 0 }
                            .map { item -> item.id }
                            .toSet()
                        // Groups holding dishes a with quantity 2, b with 0 and c with 1 give {a,
                        // c}, and repeated ids count once. With no positive quantity the request
                        // is skipped, and loading is turned off here because no collector will end
                        // it.
                        if (selectedItems.isEmpty()) {
                            updateState { copy(loading = false) }
                        } else {
                            // Each emitted value goes to kind 5, which clears loading and opens
                            // the order screen when the value is a non-null link.
                            changeDishesDataUseCase.refundFor(selectedItems)
                                .collect(DishesCollector(this@ChangeDishesViewModel, 5))
                        }
                    }
                }
            }
            is AddDishClickEvent -> {
                // Clicks are ignored while canChange is false; the check reads the flag's current
                // value, not the screen state.
                if (changeDishesStateUseCase.canChange.value) {
                    // Only the dish whose id matches the clicked one gains 1 in quantity, so 2
                    // becomes 3; every other dish is returned unchanged.
                    val items = changeDishesStateUseCase.reset { dish: DishItem ->
                        if (dish.id == event.item.id) dish.copy(quantity = dish.quantity + 1) else dish
                    }
                    changeDishesStateUseCase.items.value = items
                    changeDishesStateUseCase.clear()
                }
            }
            is ResetDishesEvent -> {
                // Sets every dish quantity to 0 whatever canChange holds, then calls clear() in
                // the same order as the add path.
                changeDishesStateUseCase.items.value = changeDishesStateUseCase.reset { dish: DishItem -> dish.copy(quantity = 0) }
                changeDishesStateUseCase.clear()
            }
            is ScrollChangedEvent -> eventChannel.trySend(event.scrollParams)
            is TitleClickEvent -> {
                // When no title matches, indexOfFirst gives -1, and that index is sent unchanged.
                val index = getState().changeItems.indexOfFirst { item ->
                    item is TitleEntry && item.title == event.title
                }
                sendAction(ScrollToItemEvent(index))
            }
        }
    }
}
