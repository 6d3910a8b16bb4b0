/*
 * Runs the dish pager screen as an event-driven view model. onEvent takes UI events and either
 * updates state through reducer functions, sends one-off effects or launches jobs for loading and
 * actions. The companion helpers are shared with those jobs and with the mappers. Loading starts
 * only when pager arguments are given at construction. selectPage shows a page in four steps: it
 * applies the new state, resets the recommendations section, starts recommendation or detail
 * loading for the dish, then rebuilds the background.
 */
package app.events2

import resources.StringResolver as ResourceProvider
import loyalty.BasketInteractor
import dishpagerfactory.DishesPagerStateFactory
import dishpagerstate.BasketEffect
import dishpagerstate.DishClicked
import dishpagerstate.DishSelected
import dishpagerstate.DishUpdated
import dishpagerstate.DishViewed
import dishpagerstate.DishesPagerArgs
import dishpagerstate.DishesPagerEffect
import dishpagerstate.DishesPagerEvent
import dishpagerstate.DishesPagerState
import dishpagerstate.ItemAction
import dishpagerstate.MessageEffect
import dishpagerstate.PageChanged
import dishpagerstate.PageSettled
import dishpagerstate.PagerScrolled
import dishpagerstate.PanelRequestChanged
import dishpagerstate.ProxyEvent
import dishpagerstate.RetryClicked
import dishpagerstate.ScreenHidden
import dishpagerstate.ScreenShown
import dishpagerstate.ShowMessage
import dishusecases.DishesUseCase
import dishusecases.DishesUseCaseImpl
import dishusecases.RecommendationsUseCase
import dishusecases.RecommendationsUseCaseImpl
import kotlin.jvm.internal.Ref
import app.model.MenuInteractor
import mvi.BaseViewModel
import dishes.DishesProxyStore as PagerProxyStore
import reducers.DishUpdateReducer
import app.settings2.RemoteSettings
import sharedlambdas.MultiLambda

/**
 * Gives the base view model a tag, an empty initial state and a state factory built from the args.
 */
class DishesPagerViewModel(
    useCase: DishesUseCaseImpl,
    basketInteractor: BasketInteractor,
    recommendationsUseCase: RecommendationsUseCaseImpl,
    menuInteractor: MenuInteractor,
    resources: ResourceProvider,
    args: DishesPagerArgs?,
    remoteSettings: RemoteSettings,
    pagerProxyStore: PagerProxyStore
) : BaseViewModel<DishesPagerState, DishesPagerEvent, DishesPagerEffect>(
    "DishesPagerViewModel",
    DishesPagerState(),
    DishesPagerStateFactory(args, resources, menuInteractor)
) {
    /**
     * The constructor dependencies are stored under their interface types.
     */
    val useCase: DishesUseCase = useCase
    val basketInteractor: BasketInteractor = basketInteractor
    val recommendationsUseCase: RecommendationsUseCase = recommendationsUseCase
    val menuInteractor: MenuInteractor = menuInteractor
    val remoteSettings: RemoteSettings = remoteSettings
    val pagerProxyStore: PagerProxyStore = pagerProxyStore
    /**
     * Stays null when no args are given, and selectPage then loads details for every dish without
     * recommendations.
     */
    var args: DishesPagerArgs? = null
    /**
     * Set by the first PageChanged and never cleared afterwards.
     */
    var isInitialPageHandled = false

    /** Builds the state that shows a page. */
    val dishesRepository = DishesPagerRepository(this)

    init {
        // Inside init, args refers to the constructor parameter, not the property.
        if (args != null) {
            this.args = args
        }
        if (this.args != null) {
            // Both jobs start only when args are present; without them, nothing is loaded here.
            BaseViewModel.launch(this, InitialLoadJob(this, args, null))
            BaseViewModel.launch(this, InitObserverJob(this, null))
        }
    }

    override fun onEvent(
        event: DishesPagerEvent
    ) {
        // These events change no state here.
        if (event is ScreenShown || event is ScreenHidden || event is PageSettled || event is PagerScrolled ||
            event is RetryClicked
        ) {
            return
        }

        if (event is PageChanged) {
            val page = event.page
            // The first page change only marks the initial page as handled
            if (!isInitialPageHandled) {
                isInitialPageHandled = true
            } else {
                BaseViewModel.launch(this, PageChangeJob(page, this, null))
            }
        } else if (event is DishClicked) {
            // In basket mode, a click sends the basket effect instead of opening the dish.
            if (currentState().isBasketMode) {
                sendEffect(BasketEffect)
            } else {
                val dish = event.dish
                BaseViewModel.launch(this, DishClickJob(this, dish, null))
            }
        } else if (event is ShowMessage) {
            sendEffect(MessageEffect(event.messageId))
        } else if (event is DishSelected) {
            val dish = event.dish
            BaseViewModel.launch(this, DishSelectJob(this, dish, null))
        } else if (event is DishUpdated) {
            val key = event.key
            val dish = event.dish
            val currentDish = currentState().currentDish()
            if (currentDish != null) {
                // The reducer reports through this reference. When it is set, mask 1 keeps the
                // current panel request, resets the section index to 0 and passes expanded true.
                val changed = Ref.BooleanRef()
                updateState(DishUpdateReducer(currentDish, key, dish, changed, this))
                if (changed.element) {
                    updateRecommendations(this, false, true, 1)
                }
                // DishUpdateJob runs whether or not the flag was set, but only when a current dish
                // exists.
                BaseViewModel.launch(this, DishUpdateJob(this, null))
            }
        } else if (event is ItemAction) {
            BaseViewModel.launch(this, ItemActionJob(this, event, null))
        } else if (event is DishViewed) {
            val dish = event.dish
            BaseViewModel.launch(this, DishViewedJob(this, dish, null))
        } else if (event is PanelRequestChanged) {
            // Mask 6 keeps the section index and drops the expanded override, so only the panel
            // request changes; for example, index 2 with requested true stays on index 2 with the
            // panel requested.
            updateRecommendations(this, event.requested, null, 6)
        } else if (event is ProxyEvent) {
            // No state change for this event
        }
    }

    /**
     * Shows [state] on page [index]; an index outside its dishes changes nothing.
     */
    suspend fun applyDishesState(state: DishesPagerState, index: Int) {
        // A state with no dishes is ignored too.
        val dishes = state.dishes ?: return
        if (index !in dishes.indices) return
        selectPage(this, state, index)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        suspend fun selectPage(
            viewModel: DishesPagerViewModel,
            screenState: DishesPagerState,
            page: Int
        ) {
            // This update runs first because the later steps read currentState and must see its
            // result.
            viewModel.updateState(MultiLambda(18, screenState))
            // Mask 1 keeps the panel request, resets the section index to 0 and passes expanded
            // false.
            updateRecommendations(viewModel, false, false, 1)
            val dishes = screenState.dishes
            if (dishes != null) {
                // get relies on the page being inside the list, which applyDishesState checks
                // before calling here.
                val item = dishes.get(page)
                if (item != null) {
                    if (item.hasRecommendations) {
                        BaseViewModel.launch(viewModel, RecommendationsLoadJob(viewModel, item, null))
                    } else {
                        val id = item.dish.id
                        val args = viewModel.args
                        // With no args, every such dish loads its details; with args, only when
                        // shouldLoadDetails is true.
                        if (args == null || args.shouldLoadDetails) {
                            BaseViewModel.launch(viewModel, DishDetailsLoadJob(viewModel, id, null))
                        }
                    }
                }
            }

            // Runs after the loading jobs are launched and rebuilds the background from the
            // current page and dish.
            viewModel.updateState(
                DishPagerEventMapper(viewModel, 2) as (DishesPagerState) -> DishesPagerState
            )
            // PageSettled is sent only when the state has a current page.
            viewModel.currentState().currentPage?.let {
                viewModel.sendEvent(PageSettled())
            }
        }

        fun stateOf(
            viewModel: DishesPagerViewModel
        ): DishesPagerState {
            return viewModel.currentState()
        }

        // Bit 1 of defaultsMask keeps the current panel request, bit 2 keeps the current index
        // (otherwise the index is reset to 0), bit 4 drops the expanded override
        fun updateRecommendations(
            viewModel: DishesPagerViewModel,
            requested: Boolean,
            expanded: Boolean?,
            defaultsMask: Int
        ) {
            // For example, mask 6 with requested true uses requested, keeps the current index and
            // passes a null override, while mask 1 with expanded false keeps the panel request,
            // uses index 0 and passes false.
            val panelRequested =
                if ((defaultsMask and 1) != 0) viewModel.currentState().isPanelRequested else requested
            val index =
                if ((defaultsMask and 2) != 0) viewModel.currentState().recommendations.selectedIndex else 0
            val expandedOverride = if ((defaultsMask and 4) != 0) null else expanded
            viewModel.updateState(
                DishPagerStateUpdater(index, panelRequested, viewModel, expandedOverride)
            )
        }
    }
}
