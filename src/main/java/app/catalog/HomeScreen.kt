/*
 * Builds the catalog home screen in Compose. HomeScreen gets the basket and promo features from
 * FeatureRegistry and resolves a CatalogViewModel. It collects the view model's menu state and
 * address state and passes them to MainContent, which layers a loading spinner, the
 * RecommendationContent list, caller content and an address hint in one Box. RecommendationContent
 * turns list scrolling into a scroll direction, and that direction shows or hides the header.
 * HomeScreen and RecommendationContent each collect the view model's event channel on their own:
 * the list side handles scrolling, review, registration and search events, and the screen side
 * handles navigation.
 */
package app.catalog

import address.UserAddress
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.withResumed
import androidx.navigation.NavBackStackEntry
import kitchen.api.ComboContract as BasketFeature
import basketwidget.BasketWidget
import kotlinx.collections.immutable.toImmutableList
import androidx.activity.compose.rememberLauncherForActivityResult
import com.fastrunkitchen.R
import androidx.compose.foundation.lazy.rememberLazyListState
import app.analytics2.ScreenProvider
import kotlinx.coroutines.flow.map
import features.FeatureRegistry
import gradient.BackgroundGradient
import images.ImageFetcher
import images.ImageFetcherConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import permissions.PermissionRequestContract
import app.di.ConfigModule as PromoFeature
import di.PromoSheetHost
import products.ProductsApi as RecommendationsFeature
import recommendations.RecommendationsHost
import scroll.ScrollDirection
import search.SearchBar
import theme.MainTheme
import units.dpToPx
import util.rememberPrevious

/**
 * Passes the current value of [flag] to [onFlagChanged] every time it changes.
 */
@Composable
fun ObserveFlag(
    onFlagChanged: (Boolean) -> Unit,
    flag: Boolean
) {
    // Keyed on flag, so the callback also fires once with the first value when ObserveFlag enters
    // composition, not only on later changes.
    LaunchedEffect(flag) {
        onFlagChanged(flag)
    }
}

/**
 * Draws the scrolling home list and the header that slides in over it. It wires item clicks to the
 * view model or to navigation callbacks. It tracks scroll offsets to decide whether the header is
 * shown, and reports the current lifecycle to the view model.
 */
@Composable
fun RecommendationContent(
    state: MenuViewState,
    viewModel: CatalogViewModel,
    screenScopeHost: PromoSheetHost,
    openAddressList: () -> Unit,
    openRegistration: () -> Unit,
    openDish: (String, String, BackgroundGradient?) -> Unit,
    openTips: (String, String) -> Unit,
    openMenuCategory: (String, String, Int, Boolean) -> Unit,
    openNegativeFeedback: () -> Unit,
    openBonuses: () -> Unit,
    openProfile: () -> Unit,
    openChat: () -> Unit,
    openNewUserStories: (String, String) -> Unit,
    onAddressAction: (String, Int) -> Unit,
    openSearch: (String, Boolean) -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
    openReviewComment: (String, Int, String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The fetcher is built once per composition and uses the application context when one exists,
    // so it does not hold the activity context.
    val imageFetcher = remember {
        val applicationContext = context.applicationContext ?: context
        ImageFetcher(ImageFetcherConfig(applicationContext))
    }
    // The feature is only checked for presence; a missing registration throws on first composition
    // and stops the screen from being drawn.
    val recommendationsHost = remember {
        val feature = FeatureRegistry.features[RecommendationsFeature::class.java]?.get()
        if (feature as? RecommendationsFeature == null) {
            throw IllegalStateException("${RecommendationsFeature::class.simpleName} feature not found")
        }
        RecommendationsHost()
    }
    val backgroundImage = remember { mutableStateOf<ImageBitmap?>(null) }
    state.screenViewState.workingTime.toString()
    val listState = rememberLazyListState(0)
    val colors = MainTheme.colors
    val backgroundColor = colors.background
    val recommendationTitle = stringResource(R.string.recommendation_title)
    // Both stops use the same colour, so the gradient is flat; it is rebuilt only when the theme
    // background colour changes.
    val backgroundGradient = remember(backgroundColor) {
        BackgroundGradient(listOf(backgroundColor.toArgb(), backgroundColor.toArgb()).toImmutableList())
    }

    // Restarts whenever the image source in state changes, and replaces the bitmap with whatever
    // the fetcher returns for the new source.
    LaunchedEffect(state.backgroundImage) {
        backgroundImage.value = imageFetcher.load(state.backgroundImage)
    }

    val event = viewModel.eventChannel.map(viewModel::mapEvent)
        .collectAsState(initial = null)
    // Keyed on the mapped event value, so an event equal to the one before it does not restart
    // this effect.
    LaunchedEffect(event.value) {
        event.value?.handle(listState, openReviewComment, openRegistration, openSearch)
    }

    // Derived so that readers recompose only when the answer flips, not on every scroll pixel; for
    // example, index 0 gives false and index 2 gives true.
    val isListScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val listScrollTracker = rememberListScrollTracker(listState) { index, offset ->
        viewModel.onListScrolled(index, offset)
    }

    // Keyed on the auth flag, so the lambda is rebuilt when the user logs in or out. Unauthorized
    // users are sent to registration instead of the promo handler.
    val onPromoClick: (String, Int) -> Unit = remember(state.isUserAuthorized) {
        { promoId, position ->
            if (state.isUserAuthorized) {
                viewModel.onPromoClick(promoId, position)
            } else {
                openRegistration()
            }
        }
    }
    // Remembered without keys, so it keeps the title string resolved on the first composition even
    // if the resource changes later, for example on a locale change.
    val onRecommendationClick: (String, Int) -> Unit = remember {
        { dishId, position -> viewModel.onRecommendationClick(dishId, position, recommendationTitle) }
    }
    val onDishClick: (String, String) -> Unit = remember {
        { dishId, categoryId -> openDish(dishId, categoryId, null) }
    }
    val onAddToBasket: (String, Int) -> Unit = remember {
        { dishId, position -> viewModel.onAddToBasket(dishId, position) }
    }
    val onRecommendationDishClick: (String, Int) -> Unit = remember {
        { dishId, _ -> openDish(dishId, recommendationTitle, backgroundGradient) }
    }

    // Reports every flip of the scrolled flag upward; HomeScreen uses it to close the basket
    // overlay and notify the view model.
    ObserveFlag(
        onFlagChanged = { onScrollStateChange(it) },
        flag = isListScrolled.value
    )

    // Bottom padding is the navigation bar inset plus 80dp, so the last items can scroll clear of
    // anything drawn at the bottom of the screen.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = WindowInsets.navigationBars
            .add(WindowInsets(bottom = 80.dp))
            .asPaddingValues(),
        userScrollEnabled = true
    ) {
        homeItems(
            state = state,
            recommendationsHost = recommendationsHost,
            openProfile = openProfile,
            openChat = openChat,
            openRegistration = openRegistration,
            openAddressList = openAddressList,
            onAddressAction = onAddressAction,
            openBonuses = openBonuses,
            openNewUserStories = openNewUserStories,
            openTips = openTips,
            openNegativeFeedback = openNegativeFeedback,
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            context = context,
            backgroundImage = backgroundImage,
            imageFetcher = imageFetcher,
            onPromoClick = onPromoClick,
            onRecommendationDishClick = onRecommendationDishClick,
            onRecommendationClick = onRecommendationClick,
            onAddToBasket = onAddToBasket,
            openMenuCategory = openMenuCategory,
            onDishClick = onDishClick,
            screenScopeHost = screenScopeHost,
            openReviewComment = openReviewComment
        )
    }

    // Scroll direction of the list, used to show or hide the header
    val hideHeaderThresholdPx = dpToPx(150.dp).toInt()
    // Index and offset are read through derived state, so the effect below restarts only when one
    // of them actually changes.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    val previousIndex = rememberPrevious(firstVisibleIndex.value)
    val previousOffset = rememberPrevious(firstVisibleOffset.value)
    val scrollDelta = remember { mutableStateOf(0) }
    // Turns two scroll positions into a pixel delta. Same index, offset 40 to 100, gives 60.
    // Moving forward to a new index with offset 20 gives 20. Moving back from offset 40 gives -40.
    // With no previous value the delta is 0.
    LaunchedEffect(firstVisibleIndex.value, firstVisibleOffset.value) {
        scrollDelta.value = when {
            previousIndex == null || previousOffset == null -> 0
            firstVisibleIndex.value == previousIndex -> firstVisibleOffset.value - previousOffset
            firstVisibleIndex.value > previousIndex -> firstVisibleOffset.value
            else -> -previousOffset
        }
    }
    val scrolledDistance = remember { mutableStateOf(0) }
    val dragStartDistance = remember { mutableStateOf(0) }
    val isDragged = listState.interactionSource.collectIsDraggedAsState()
    val lastScrollDirection = remember { mutableStateOf<ScrollDirection?>(null) }
    // When the user lifts their finger, the drag baseline drops back to 0.
    LaunchedEffect(isDragged.value) {
        if (!isDragged.value) {
            dragStartDistance.value = 0
        }
    }
    // The direction is Up at the top of the list. Away from the top it changes only when distance
    // passes the threshold in either direction; inside the band it keeps the last direction,
    // defaulting to Up. For example, if the threshold is 300px, a distance of 310 gives Down, -310
    // gives Up, and 120 keeps the previous result.
    val scrollDirection = remember {
        derivedStateOf {
            val distance = scrolledDistance.value + scrollDelta.value - dragStartDistance.value
            when {
                listState.firstVisibleItemIndex == 0 -> ScrollDirection.Up
                distance > hideHeaderThresholdPx -> ScrollDirection.Down
                distance < -hideHeaderThresholdPx -> ScrollDirection.Up
                else -> lastScrollDirection.value ?: ScrollDirection.Up
            }
        }.also { lastScrollDirection.value = it.value }
    }
    // Stores each new direction so that the band case in the derivation above can fall back on it.
    LaunchedEffect(scrollDirection.value) {
        lastScrollDirection.value = scrollDirection.value
    }

    // Set during composition. The pinned check comes before the Down case, so a pinned header
    // stays visible while the list scrolls down. If none of the cases match, the previous value is
    // kept.
    val isHeaderVisible = remember { mutableStateOf(true) }
    when {
        scrollDirection.value is ScrollDirection.Up -> isHeaderVisible.value = true
        state.isHeaderPinned == true -> isHeaderVisible.value = true
        scrollDirection.value is ScrollDirection.Down -> isHeaderVisible.value = false
    }

    // The header exists only once the first visible item is past index 0. Within that, the
    // isVisible flag carries the scroll-direction decision.
    AnimatedVisibility(
        visible = isListScrolled.value,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        HomeHeader(
            state = state,
            isVisible = isHeaderVisible.value,
            onAddressAction = onAddressAction,
            scrollTracker = listScrollTracker
        )
    }

    // The lifecycle is stored in state while an owner is present and cleared when the effect is
    // disposed or the owner changes. The effects below then run again for each new lifecycle.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val observedLifecycle = remember { mutableStateOf<Lifecycle?>(null) }
    DisposableEffect(lifecycleOwner.value) {
        observedLifecycle.value = lifecycleOwner.value.lifecycle
        onDispose {
            observedLifecycle.value = null
        }
    }
    LaunchedEffect(observedLifecycle.value) {
        observedLifecycle.value?.let { viewModel.onLifecycleChanged(it) }
    }
    LaunchedEffect(observedLifecycle.value) {
        observedLifecycle.value?.withResumed { }
    }
}

/**
 * Stacks the loading spinner, the recommendation list, caller content and the address hint in one
 * full-screen Box, in that drawing order. It also launches the permission request and re-reports
 * the header shown when header-related state changes.
 */
@Composable
fun MainContent(
    state: MenuViewState,
    userAddress: UserAddress?,
    viewModel: CatalogViewModel,
    screenScopeHost: PromoSheetHost,
    openAddressList: () -> Unit,
    openRegistration: () -> Unit,
    openNegativeFeedback: () -> Unit,
    openTips: (String, String) -> Unit,
    openMenuCategory: (String, String, Int, Boolean) -> Unit,
    openDish: (String, String, BackgroundGradient?) -> Unit,
    openBonuses: () -> Unit,
    openProfile: () -> Unit,
    openChat: () -> Unit,
    openNewUserStories: (String, String) -> Unit,
    openSearch: (String, Boolean) -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
    content: @Composable BoxScope.() -> Unit,
    openReviewComment: (String, Int, String) -> Unit
) {
    val context = LocalContext.current
    val isAddressHintVisible = remember { mutableStateOf(false) }

    // The hint is shown whenever a non-null address arrives and hidden when the address becomes
    // null.
    LaunchedEffect(userAddress) {
        isAddressHintVisible.value = userAddress != null
    }

    val permissionLauncher = rememberLauncherForActivityResult(PermissionRequestContract()) { granted ->
        viewModel.onPermissionResult(context, granted)
    }
    // Keyed on Unit, so the permission request is launched once when MainContent enters
    // composition, not on each recomposition. The result goes to the view model together with the
    // context.
    LaunchedEffect(Unit) {
        permissionLauncher.launch(Unit)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The spinner is drawn first, so the list and overlays composed after it are drawn on top
        // of it.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                color = MainTheme.colors.accent
            )
        }

        RecommendationContent(
            state = state,
            viewModel = viewModel,
            screenScopeHost = screenScopeHost,
            openAddressList = openAddressList,
            openRegistration = openRegistration,
            openDish = openDish,
            openTips = openTips,
            openMenuCategory = openMenuCategory,
            openNegativeFeedback = openNegativeFeedback,
            openBonuses = openBonuses,
            openProfile = openProfile,
            openChat = openChat,
            openNewUserStories = openNewUserStories,
            onAddressAction = { addressId, position -> viewModel.onAddressAction(addressId, position) },
            openSearch = openSearch,
            onScrollStateChange = onScrollStateChange,
            openReviewComment = openReviewComment
        )

        // Composed after the list, so caller content such as the basket overlay sits above the
        // list inside the same Box.
        content()

        // Each time the hint becomes visible it is hidden again after 3000 ms; hiding it early
        // cancels the pending delay because the key changes.
        LaunchedEffect(isAddressHintVisible.value) {
            if (isAddressHintVisible.value) {
                delay(3000)
                isAddressHintVisible.value = false
            }
        }

        // Slides in and out by its own full height from the bottom edge.
        AnimatedVisibility(
            visible = isAddressHintVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            AddressHint(
                address = userAddress,
                onConfirm = { viewModel.dismissCancelDialog(true) }
            )
        }
    }

    // Runs again whenever any of the five address, loading or working-time values change, so the
    // header-shown report follows the current header content.
    LaunchedEffect(
        state.screenViewState.addressId,
        state.isLoading,
        state.screenViewState.workingTime,
        state.screenViewState.workingTimeMessage,
        state.screenViewState.actionPhone
    ) {
        state.reportHeaderShown()
    }
}

/**
 * Resolves the basket widget, promo host and view model. It collects view-model state into
 * MainContent with a basket overlay as its content, and handles navigation events. The view model
 * comes from the back stack entry's store when that store can be read, and otherwise from a
 * remembered lazy instance.
 */
@Composable
fun HomeScreen(
    navBackStackEntry: NavBackStackEntry,
    openNewAddress: () -> Unit,
    openNewUserStories: (String, String) -> Unit,
    openAddressList: () -> Unit,
    openBasket: () -> Unit,
    openProfile: () -> Unit,
    openChat: () -> Unit,
    openOrder: (String) -> Unit,
    openRegistration: () -> Unit,
    openNegativeFeedback: () -> Unit,
    openTips: (String, String) -> Unit,
    openNewTips: (String, String) -> Unit,
    openMenuCategory: (String, String, Int, Boolean) -> Unit,
    openDish: (String, String, BackgroundGradient?) -> Unit,
    openBonuses: () -> Unit,
    openDeliveryExplanationScreen: (String) -> Unit,
    openSearch: (String, Boolean) -> Unit,
    openQuestion: (String) -> Unit,
    openReviewComment: (String, Int, String) -> Unit
) {
    val context = LocalContext.current
    // Built once per composition; a missing or wrongly typed basket feature throws
    // IllegalStateException.
    val basketWidget: BasketWidget = remember {
        val feature = FeatureRegistry.features[BasketFeature::class.java]?.get() as? BasketFeature
            ?: throw IllegalStateException("${BasketFeature::class.simpleName} feature not found")
        feature.basketWidget()
    }
    val promoSheetHost = remember {
        val feature = FeatureRegistry.features[PromoFeature::class.java]?.get()
        if (feature as? PromoFeature == null) {
            throw IllegalStateException("${PromoFeature::class.simpleName} feature not found")
        }
        PromoSheetHost()
    }
    // The component is created once and is the only source of the view model in both branches
    // below.
    val component = remember { ScreenProvider.createWalletFeatures(context) }

    // The entry may no longer provide a ViewModelStore; fall back to a directly created ViewModel then
    val fallbackViewModel = remember { lazy { component.createDishesInteractor() } }
    // Reading viewModelStore is the only probe; any exception leaves the flag false and selects
    // the lazy instance.
    var hasViewModelStore = false
    try {
        navBackStackEntry.viewModelStore
        hasViewModelStore = true
    } catch (e: Exception) {
    }
    val viewModel = if (hasViewModelStore) {
        // The factory ignores modelClass and always returns a component-built interactor cast to
        // the requested type. It is scoped to the current owner with a null key.
        viewModel(
            CatalogViewModel::class.java,
            key = null,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.createDishesInteractor() as T
            }
        )
    } else {
        // Lazy inside remember, so at most one fallback instance is created for this composition,
        // and only when it is first needed.
        fallbackViewModel.value
    }

    val state = viewModel.menuState.collectAsState()
    val userAddress = viewModel.cancelDialogState.collectAsState()
    // Starts hidden; scrolling the list or tapping the overlay sets it back to false.
    val isOverlayVisible = remember { mutableStateOf(false) }

    MainContent(
        state = state.value,
        userAddress = userAddress.value,
        viewModel = viewModel,
        screenScopeHost = promoSheetHost,
        openAddressList = openAddressList,
        openRegistration = openRegistration,
        openNegativeFeedback = openNegativeFeedback,
        openTips = openTips,
        openMenuCategory = openMenuCategory,
        openDish = openDish,
        openBonuses = openBonuses,
        openProfile = openProfile,
        openChat = openChat,
        openNewUserStories = openNewUserStories,
        openSearch = openSearch,
        onScrollStateChange = { isScrolled ->
            if (isScrolled) {
                // Scrolling away from the top closes the overlay; scrolling back does not reopen
                // it. Either way the view model is told the new flag.
                isOverlayVisible.value = false
            }
            viewModel.onScrollStateChanged(isScrolled)
        },
        content = {
            BasketOverlay(
                navBackStackEntry = navBackStackEntry,
                basketWidget = basketWidget,
                isOverlayVisible = isOverlayVisible.value,
                onOverlayClick = {
                    isOverlayVisible.value = false
                    viewModel.onOverlayDismissed()
                },
                openBasket = openBasket,
                openOrder = openOrder,
                openDeliveryExplanationScreen = openDeliveryExplanationScreen
            )
        },
        openReviewComment = openReviewComment
    )

    val event = viewModel.eventChannel.map(viewModel::mapEvent)
        .collectAsState(initial = null)
    // Handles only navigation targets; the list-side handling of the same mapped events lives in
    // RecommendationContent.
    LaunchedEffect(event.value) {
        event.value?.handleNavigation(openNewAddress, openQuestion, openNewUserStories, openNewTips)
    }
}

/**
 * Anchors the basket widget to the bottom of the parent Box, with a tap-catching layer behind it
 * while the overlay is visible.
 */
@Composable
fun BoxScope.BasketOverlay(
    navBackStackEntry: NavBackStackEntry,
    basketWidget: BasketWidget,
    isOverlayVisible: Boolean,
    onOverlayClick: () -> Unit,
    openBasket: () -> Unit,
    openOrder: (String) -> Unit,
    openDeliveryExplanationScreen: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
    ) {
        // A full-size clickable layer under the widget; any tap on it runs onOverlayClick, which
        // hides the overlay and tells the view model.
        if (isOverlayVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onOverlayClick)
            )
        }
        // Shifts the widget 59dp down inside the anchored box; it receives the back stack entry
        // and the three navigation callbacks unchanged.
        Box(modifier = Modifier.padding(top = 59.dp)) {
            basketWidget.Content(navBackStackEntry, openBasket, openOrder, openDeliveryExplanationScreen)
        }
    }
}

/**
 * Draws the non-focused search bar at one of two sizes and forwards clicks.
 */
@Composable
fun SearchField(
    isDisplayingSearchField: Boolean = false,
    onSearchFieldClicked: (() -> Unit)? = null
) {
    // The displaying variant is 50dp tall with 16sp text; the default is 40dp with 14sp.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .height(if (isDisplayingSearchField) 50.dp else 40.dp)
    val backgroundColor = MainTheme.colors.searchFieldBackground
    val fontSize = if (isDisplayingSearchField) 16.sp else 14.sp
    val hint = stringResource(R.string.main_search_hint)

    // A null callback makes the click a no-op instead of failing.
    SearchBar(
        isFocused = false,
        modifier = modifier,
        hint = hint,
        onClick = { onSearchFieldClicked?.invoke() },
        fontSize = fontSize,
        backgroundColor = backgroundColor
    )
}
