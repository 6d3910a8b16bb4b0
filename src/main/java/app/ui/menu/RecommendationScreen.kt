/*
 * Builds a super group view model from features looked up in FeatureRegistry, then draws its state
 * as a column holding a top bar, tabs and list, or a loader or error content, with a basket bottom
 * bar laid over it. The view model's state flow drives what is drawn, and its action flow is
 * turned into calls to the navigation callbacks or into list scrolls. Two values are shared across
 * the layout: the measured bottom bar height is passed to the list, and the tab shadow flag,
 * derived from list scrolling, goes to both the tabs and the bottom bar. The factory must exist
 * before the view model is created, and composing throws if any required feature is absent.
 */
package app.ui.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.analytics2.ScreenProvider
import app.basket.BasketFeature
import app.dishes.SuperGroupViewModelFactory
import app.dishes.SuperGroupsFactory
import app.factory.ProviderBinding
import kitchen.api.ComboContract
import app.menu.navigation.OpenDishHandler
import app.menu.navigation.OpenMenuCategoryHandler
import app.model5.ApiModel
import app.onboarding.state.OnBoardingStateEvents
import app.products.ProductsApi
import repository.StateRepository
import app.resources.ResourceSource
import app.settings2.FeatureApi
import app.supergroup.ScreenAction
import app.supergroup.SuperGroupOpenParams
import app.supergroup.SuperGroupViewModel
import com.fastrunkitchen.R
import contracts.FeatureRegistry
import ui.theme.AppTheme

/**
 * Recommendation screen of a super group: top bar, category tabs and list,
 * with the basket bar laid over the content.
 */
@Composable
fun RecommendationScreen(
    navBackStackEntry: NavBackStackEntry,
    superGroupOpenParams: SuperGroupOpenParams,
    openRegistration: () -> Unit,
    openBasket: () -> Unit,
    openOrder: (Any) -> Unit,
    closeScreen: () -> Unit,
    openDish: OpenDishHandler,
    openDeliveryExplanationScreen: (Any) -> Unit,
    openSearch: (Any, Any) -> Unit,
    openQuestion: (Any) -> Unit,
    openTordeLix: (Any) -> Unit,
    openMenuCategory: OpenMenuCategoryHandler,
) {
    // Resolved on each composition and used both as the search argument and as the list's title.
    val screenTitle = stringResource(R.string.recommendation_title)

    // Keyed on superGroupOpenParams, so the factory is built again only when the params change.
    // The `as?` cast turns a wrong type into null, so each lookup calls error() and throws
    // IllegalStateException when a feature is missing or has the wrong type.
    val vmFactory: SuperGroupViewModelFactory = remember(superGroupOpenParams) {
        val superGroup_dependencies = FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
            ?: error("${ApiModel::class.simpleName} feature not found")
        val superGroup_superGroupMapper = FeatureRegistry.features[ResourceSource::class.java]?.get() as? ResourceSource
            ?: error("${ResourceSource::class.simpleName} feature not found")
        val superGroup_unitsMapper = FeatureRegistry.features[ComboContract::class.java]?.get() as? ComboContract
            ?: error("${ComboContract::class.simpleName} feature not found")
        val superGroup_cartDependencies = FeatureRegistry.features[ProductsApi::class.java]?.get() as? ProductsApi
            ?: error("${ProductsApi::class.simpleName} feature not found")
        val superGroup_orderMapper = FeatureRegistry.features[ProviderBinding::class.java]?.get() as? ProviderBinding
            ?: error("${ProviderBinding::class.simpleName} feature not found")
        val superGroup_userServicesDependencies = FeatureRegistry.features[FeatureApi::class.java]?.get() as? FeatureApi
            ?: error("${FeatureApi::class.simpleName} feature not found")
        // Only checked for presence, the factory does not take it.
        FeatureRegistry.features[OnBoardingStateEvents::class.java]?.get() as? OnBoardingStateEvents
            ?: error("${OnBoardingStateEvents::class.simpleName} feature not found")
        val serverTimeRepository = FeatureRegistry.features[StateRepository::class.java]?.get() as? StateRepository
            ?: error("${StateRepository::class.simpleName} feature not found")
        // Arguments are positional, so their order must match the factory's constructor.
        SuperGroupsFactory(
            ScreenProvider(),
            superGroup_dependencies,
            superGroup_superGroupMapper,
            superGroup_unitsMapper,
            superGroup_cartDependencies,
            superGroup_orderMapper,
            superGroup_userServicesDependencies,
            serverTimeRepository,
            superGroupOpenParams,
        )
    }
    // The key comes from toString(), so two params with equal string forms share one view model in
    // the same store.
    val viewModelKey = superGroupOpenParams.toString()
    // The lazy delegate creates the view model only when it is read, which happens only on the
    // branch without a store. It is remembered per factory.
    val fallbackViewModel by remember(vmFactory) { lazy { vmFactory.create() } }
    var hasViewModelStore = false
    // Reading the property is only a probe. Any Exception it throws leaves hasViewModelStore
    // false.
    try {
        navBackStackEntry.viewModelStore
        hasViewModelStore = true
    } catch (e: Exception) {
        // No store available: the view model is created directly instead.
    }
    val viewModel = if (hasViewModelStore) {
        // viewModel() returns the instance already stored under viewModelKey and calls the factory
        // only when none exists yet.
        viewModel(
            SuperGroupViewModel::class.java,
            key = viewModelKey,
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because vmFactory.create() returns the same type whatever
                // modelClass asks for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vmFactory.create() as T
            },
        )
    } else {
        fallbackViewModel
    }

    val state by viewModel.state.collectAsState()
    // Starting from null makes the first action effect run reach its else branch, so no navigation
    // happens before a real action arrives.
    val action by viewModel.actions.collectAsState(initial = null)
    var bottomBarSize by remember { mutableStateOf(DpSize.Zero) }
    // Back presses reach the view model only between ON_RESUME and ON_PAUSE. While the screen is
    // paused, other handlers receive them.
    var isBackHandlerEnabled by remember { mutableStateOf(true) }
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // When the lifecycle owner changes, the effect restarts, and onDispose removes the observer
    // from the old owner first.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isBackHandlerEnabled = true
                Lifecycle.Event.ON_PAUSE -> isBackHandlerEnabled = false
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    BackHandler(enabled = isBackHandlerEnabled) { viewModel.onBackClick() }
    // The effect restarts only when the action changes by equals, so an action equal to the
    // previous one is not handled again. ScrollToTab falls to else here and is handled inside the
    // list branch.
    LaunchedEffect(action) {
        when (val currentAction = action) {
            is ScreenAction.OpenRegistration -> openRegistration()
            is ScreenAction.OpenDish -> openDish(currentAction.dish)
            is ScreenAction.Close -> closeScreen()
            is ScreenAction.OpenQuestion -> openQuestion(currentAction.question)
            is ScreenAction.OpenTordeLix -> openTordeLix(currentAction.tordeLix)
            is ScreenAction.OpenSearch -> openSearch(screenTitle, currentAction.query)
            else -> Unit
        }
    }
    // Declared as a var of type State so the list branch can swap in a derived state. Until then
    // it reads false, so the bottom bar shows no shadow while loading or on error.
    var showTabShadow: State<Boolean> = remember { mutableStateOf(false) }
    // Shared with ContentContainer and SuperGroupList, and reset to false whenever the list stops
    // scrolling.
    val isTabClicked = remember { mutableStateOf(false) }

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // In the loading and error states the top bar is always expanded. With content, it is
            // drawn further down with a collapse flag.
            if (state.isLoading || state.isError) {
                SuperGroupTopBar(false, viewModel, state.header)
            }
            if (state.isLoading) {
                SuperGroupLoader(Modifier.align(Alignment.CenterHorizontally))
            } else if (!state.isError) {
                // When there are no tabs, nothing is drawn below this point.
                if (state.tabs.isNotEmpty()) {
                    state.items.size.toString()
                    // initialItemIndex only applies when the list state is first created.
                    val listState = rememberLazyListState(state.initialItemIndex)
                    LaunchedEffect(listState.isScrollInProgress) {
                        if (!listState.isScrollInProgress) {
                            isTabClicked.value = false
                        }
                    }
                    // The scroller reports the tab index it scrolls to through onScrolledToTab.
                    val listScroller = rememberListScroller(listState) { index ->
                        viewModel.onScrolledToTab(index)
                    }
                    showTabShadow = remember {
                        // For example, index 0 with offset 0 gives false, and index 0 with offset
                        // 5 gives true.
                        derivedStateOf {
                            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
                        }
                    }
                    // The top bar collapses only once the first item is fully scrolled past. At
                    // index 0 with offset 30, the shadow shows but the bar stays expanded.
                    val isTopBarCollapsed by remember {
                        derivedStateOf { listState.firstVisibleItemIndex > 0 }
                    }
                    LaunchedEffect(action) {
                        // This effect shares its key with the one above, but only a ScrollToTab
                        // action gets past the cast.
                        val scrollAction = action as? ScreenAction.ScrollToTab ?: return@LaunchedEffect
                        listScroller.scrollTo(scrollAction.index)
                    }
                    SuperGroupTopBar(isTopBarCollapsed, viewModel, state.header)
                    // Tabs appear only when there are two or more. A zIndex of 99 draws them above
                    // later siblings, so their shadow overlaps the list.
                    if (state.tabs.size > 1) {
                        Box(Modifier.zIndex(99f)) {
                            SuperGroupTabs(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                state.tabs,
                                { index -> viewModel.onTabClick(index) },
                                AppTheme.colors.background,
                                showTabShadow.value,
                                state.selectedTabIndex,
                            )
                        }
                    }
                    ContentContainer(isTabClicked) {
                        // The bottom bar height is passed in so the list can leave space for the
                        // overlay.
                        SuperGroupList(
                            listState,
                            state,
                            screenTitle,
                            bottomBarSize.height,
                            isTabClicked,
                            viewModel,
                        ) { category -> openMenuCategory(category) }
                    }
                }
            } else {
                SuperGroupErrorContent(state.header)
            }
        }
        // This remember has no key, so the lookup runs once while the composable stays in the
        // composition, and it throws if BasketFeature is missing.
        val deliveryAssistance = remember {
            val basketFeature = FeatureRegistry.features[BasketFeature::class.java]?.get() as? BasketFeature
                ?: error("${BasketFeature::class.simpleName} feature not found")
            basketFeature.deliveryAssistance()
        }
        val density = LocalDensity.current
        // onSizeChanged converts pixels to dp. For example, 168 px at density 2.0 stores an 84 dp
        // height. The error flag passed here is true only when the state is in error and not
        // loading.
        SuperGroupBottomBar(
            navBackStackEntry,
            Modifier.onSizeChanged { size ->
                bottomBarSize = with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
            },
            deliveryAssistance,
            showTabShadow.value,
            state.isError && !state.isLoading,
            { viewModel.onBasketBarClick() },
            openBasket,
            openOrder,
            openDeliveryExplanationScreen,
            { viewModel.onBasketBarShown() },
        )
    }
}
