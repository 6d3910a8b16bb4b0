package app.state2

import app.combo.DispatchFunction
import app.coroutines4.StateStore
import app.dishes.ui.AddDishClickEvent
import app.dishes.ui.ChangeDishesEvent
import app.dishes.ui.ChangeDishesScreenState
import app.dishes.ui.LoadDishesEvent
import app.dishes.ui.ResetDishesEvent
import app.dishes.ui.ScrollChangedEvent
import app.dishes.ui.ScrollToItemEvent
import app.dishes.ui.TitleClickEvent
import app.items.ItemLambda
import app.session.PaymentItemsDiffLambda
import kotlinx.coroutines.channels.BufferOverflow
import channelutil.ChannelUtils
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.m4_2
import concurrency.ContextRunner
import dishes.DishGroup
import dishes.ListEntry
import dishes.TitleEntry
import dispatch.DispatcherHolder
import feedback.ui.model.CategoryViewData
import feedback.ui.model.ScrollParams
import usecase.ChangeDishesStateUseCase
import app.refund.RefundFlowHandler

/**
 * Holds the change-dishes screen state. It starts collecting its flows on construction and handles
 * screen events.
 */
class ChangeDishesViewModel(
    val changeDishesDataUseCase: RefundFlowHandler,
    val changeDishesStateUseCase: ChangeDishesStateUseCase,
) : StateStore<ChangeDishesScreenState, ChangeDishesEvent>(
    initialState = ChangeDishesScreenState(
        false,
        true,
        false,
        d_2.B1<CategoryViewData>(),
        d_2.B1<ListEntry>(),
    ),
    debugTag = "ChangeDishesViewModel",
) {
    // Scroll positions; only the latest one is kept.
    private val eventChannel = ChannelUtils.createChannel<ScrollParams>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Each flow gets its own coroutine so one slow flow does not hold back the others. The
     * collector kind picks the handler.
     */
    init {
        launch {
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
            // Scroll positions are handled on the background dispatcher, not the caller's.
            ContextRunner.withDispatcher(DispatcherHolder.background) {
                m4_2.y0(PaymentItemsDiffLambda.ITEM_COMPARATOR, m4_2.q0(eventChannel))
                    .collect(
                        DishesCollector(this@ChangeDishesViewModel, 4),
                    )
            }
        }
    }

    override fun process(event: ChangeDishesEvent) {
        when (event) {
            is LoadDishesEvent -> {
                // The event is ignored while canAdd is true.
                if (!state.canAdd) {
                    updateState(DispatchFunction.INSTANCE_12)
                    launch {
                        // Ids of all dishes with a positive quantity.
                        val selectedItems = state.changeItems
                            .filterIsInstance<DishGroup>()
                            .flatMap { group -> group.dishes }
                            .filter { item -> item.quantity > 0 }
                            .map { item -> item.id }
                            .toSet()
                        // With no dish at a positive quantity, no refund request is made and state
                        // is updated directly.
                        if (selectedItems.isEmpty()) {
                            updateState(DispatchFunction.INSTANCE_14)
                        } else {
                            // Each value goes to kind 5, which opens the order screen for every
                            // non-null link.
                            changeDishesDataUseCase.refundFor(selectedItems)
                                .collect(DishesCollector(this@ChangeDishesViewModel, 5))
                        }
                    }
                }
            }
            is AddDishClickEvent -> {
                // Adding is ignored while canChange is false, unlike reset, which always runs.
                if (changeDishesStateUseCase.canChange.value) {
                    val items = changeDishesStateUseCase.reset(ItemLambda(20, event.dish))
                    changeDishesStateUseCase.items.value = items
                    // Clearing happens only after the new items are stored.
                    changeDishesStateUseCase.clear()
                }
            }
            is ResetDishesEvent -> {
                changeDishesStateUseCase.items.value = changeDishesStateUseCase.reset(DispatchFunction.INSTANCE_10)
                changeDishesStateUseCase.clear()
            }
            is ScrollChangedEvent -> eventChannel.trySend(event.scrollParams)
            is TitleClickEvent -> {
                // When no title matches, indexOfFirst yields -1, and that -1 is sent in the effect
                // unchanged.
                val index = state.changeItems.indexOfFirst { item ->
                    item is TitleEntry && item.title == event.title
                }
                sendAction(ScrollToItemEvent(index))
            }
        }
    }
}
