package app.events2

import app.basket2.UiStateTransform
import app.coroutines4.StateStore
import app.flow2.AnalyticsEventHandler
import app.dishes.models.AddDishClickEvent
import app.dishes.models.DishesScreenState
import app.dishes.models.OnCompositionDishClickEvent
import app.dishes.models.OnTordeLixClickEvent
import app.dishes.models.OpenTordeLixAction
import app.dishes.models.PageEvent
import app.dishes.models.UpdateCurrentPageEvent
import app.menu.recommendations.RecommendationsSource
import app.dishes.models.DishOpenParams
import app.menu.recommendations.DishesScreenStateLoader
import app.model.MenuInteractor
import dishes.DishesProxyStore
import loyalty.BasketInteractor

/**
 * The dish screen's store: holds the loaded dishes and the selected index, sends page events to
 * its plugins and actions (such as closing) to the screen.
 */
class DishesViewModel(
    /** The dishes recommended with a dish of the screen. */
    val recommendationsUseCase: RecommendationsSource,
    /** The menu: combo compositions and the dishes they name. */
    val menuInteractor: MenuInteractor,
    /** Builds the screen's state from the racks (MenuSectionsBuilder). */
    val useCase: DishesScreenStateLoader,
    /** The racks the screen that opened this one handed over. */
    val pagerProxyStore: DishesProxyStore,
    /** The arguments the screen was opened with; null when it was opened without. */
    val pagerArgs: DishOpenParams?,
    /** The basket the screen's add button puts dishes into. */
    val basketInteractor: BasketInteractor,
    /** How a dish goes into the basket (whether a combo's chosen dishes go with it). */
    val settings: DishScreenSettings = DishScreenSettings(),
    /** Sends the page events' analytics; null sends none. */
    val analytics: AnalyticsEventHandler? = null,
) : StateStore<DishesScreenState, PageEvent>(
    initialState = DishesScreenState(),
    logName = "DishesViewModel",
) {

    /** The current state, as the screen's steps read it. */
    val state: DishesScreenState
        @JvmName("currentScreenState") get() = getState()

    init {
        // The racks load as soon as the screen opens; without arguments the load ends at once.
        StateStore.launch(this, SubmitOrderCoroutine(this, pagerArgs))
    }

    /**
     * A page change selects the dish on that page and loads what its card shows: the
     * recommendations, and for a combo its composition. A click on a dish of a combo's composition
     * opens it; a click on the card's fake door opens its survey. Other page events only reach the
     * plugins (analytics).
     */
    override fun handleEvent(action: PageEvent) {
        analytics?.let { handler ->
            val current = getState()
            StateStore.launch(this) { handler.handleEvent(current, action) }
        }
        if (action is UpdateCurrentPageEvent) {
            val dish = getState().allDishes?.getOrNull(action.page) ?: return
            selectDish(getState(), action.page)
            StateStore.launch(this) {
                ItemLoadLauncher(this@DishesViewModel, dish.dish.id).launch()
                if (dish.isCombo) MenuSectionsLoader(this@DishesViewModel, dish).load()
            }
        } else if (action is OnCompositionDishClickEvent) {
            StateStore.launch(this) { ComboAddCoroutine(this@DishesViewModel, action).run() }
        } else if (action is AddDishClickEvent) {
            // The card's add button: the dish goes into the basket with its chosen composition.
            StateStore.launch(this, LoadDishesCoroutine(this, action.dish))
        } else if (action is OnTordeLixClickEvent) {
            // The card's fake door: the screen opens its survey.
            sendAction(OpenTordeLixAction(action.doorIndex))
        }
    }

    /** Applies one of the shared state transforms that handle this screen's state. */
    fun updateState(transform: UiStateTransform) = updateState { transform(this) as DishesScreenState }

    /**
     * Loads the screen's racks again from the arguments it was opened with (after a custom combo
     * changed, so the pager shows it as it now is).
     */
    fun reload() {
        StateStore.launch(this, SubmitOrderCoroutine(this, pagerArgs))
    }

    /**
     * Shows [state] with the dish at [index] selected.
     */
    fun selectDish(state: DishesScreenState, index: Int) {
        updateState { state.copy(dishIndex = index) }
    }
}
