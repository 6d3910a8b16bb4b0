package app.catalog

import address.AddressInteractor
import address.UserAddress
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import feedback.ui.model.ScrollParams
import android.location.Location
import app.geo.MapMarkerLocation
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.model.FeedbackState
import app.feedback.model.Success
import app.analytics.event.Params
import analytics2.AnalyticsHelper
import app.basket.FlowStep
import app.catalog.mapper.toCategoryViews
import app.catalog.mapper.toColumnSection
import app.catalog.mapper.toHorizontalSection
import app.catalog.mapper.toSectionItem
import app.catalog.mapper.toVerticalSection
import scope.CoroutineDispatchers
import app.feedback.model.GetFeedbackUseCase
import feedback.ui.model.CategoryViewData
import app.flow.shared.EventsInteractor
import app.location.UserLocationRepository
import app.model.Column
import app.model.KitchenStatus
import app.model.Lines
import app.model.Menu
import app.model.MenuCategory
import app.model.MenuInteractor
import app.model.SizeMode
import app.model.SizedItem
import app.session2.LocationController
import app.model.highloadInfo
import app.analytics2.ScreenProvider
import app.navigation3.NavigationEvent
import app.payment.spasibo.AddressSuggestionStore
import app.settings2.RemoteSettings
import app.settings2.collabsGroup
import app.settings2.isVerticalLayoutEnabled
import app.settings2.mathPercentGroup
import app.settings2.newCatalogGroup
import app.settings2.newWidgetGroup
import app.discovery.StoreReviewUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loyalty.BasketInteractor
import promo.BannersUseCase
import promo.BasketKind
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class CatalogViewModel(
    val dispatchers: CoroutineDispatchers,
    val eventsInteractor: EventsInteractor,
    val addressInteractor: AddressInteractor,
    val bannersUseCase: BannersUseCase,
    private val basketInteractor: BasketInteractor,
    private val sockInteractor: FlowStep,
    val getFeedbackUseCase: GetFeedbackUseCase,
    @JvmField
    val userLocationRepository: UserLocationRepository,
    private val addressSuggestionRepository: AddressSuggestionStore,
    val storeReviewInteractor: StoreReviewUseCase,
    onBoardingUseCase: ScreenProvider,
    val menuInteractor: MenuInteractor,
    val remoteSettings: RemoteSettings
) : ViewModel() {

    private var pendingDialog: FeedbackState? = null
    var selectedCategoryId: String? = null
    var receiveJob: Job? = null

    @JvmField
    val menuState = MutableStateFlow(MenuViewState.DEFAULT)

    // Address offered to the user after a location update
    @JvmField
    val cancelDialogState = MutableStateFlow<UserAddress?>(null)
    val navigationEvents = MutableSharedFlow<NavigationEvent>()
    @JvmField
    var screenState = ReceiverState.DISABLED
    val catalogItems = MutableStateFlow<ImmutableList<CategoryViewData>?>(null)
    /**
     * The set keeps banner ids in first-seen order, and a repeated id is stored once.
     */
    private val viewedItems = LinkedHashSet<String>()
    // Products to add to the basket, one at a time in the order they were asked for
    private val addToCartEvents = MutableSharedFlow<MenuItem>()
    val hasAddress: Boolean = addressInteractor.lastResult != null

    init {
        viewModelScope.launch {
            menuInteractor.menu.collect { menu ->
                val items = buildProductList(menu.categories, menuInteractor.getMenuList(), menu.superGroups, emptyMap(), maxColumnSpan(menu))
                updateState(menuState) { it.copy(isLoading = false, dishes = items) }
            }
        }
        viewModelScope.launch {
            menuInteractor.menu.collect { menu -> catalogItems.value = buildCatalogItems(menu.categories, menu.superGroups) }
        }
        viewModelScope.launch {
            menuInteractor.getMenuData().collect { (_, kitchen) ->
                trackKitchenSelected(kitchen)
                updateState(menuState) { it.copy(kitchenStatus = kitchen) }
            }
        }
        viewModelScope.launch {
            // The review prompt is asked for only when the remote settings ask for it.
            OrderDetailsLoader(this@CatalogViewModel).load()
        }
        // This runs before any menu load, so a cancel within the last 30 minutes keeps location
        // updates off for this screen.
        checkCancelTimeout()
        // With a saved address the menu loads once, followed by exposure. Without one, the menu
        // reloads on every emitted address, and exposure is never sent from this path.
        val savedAddress = addressInteractor.lastResult
        if (savedAddress != null) {
            viewModelScope.launch {
                menuInteractor.syncAll()
                menuInteractor.loadMenu(true)
                sendExposureEvents()
            }
        } else {
            viewModelScope.launch { addressInteractor.addresses.collect { menuInteractor.syncAll(); menuInteractor.loadMenu(true) } }
        }
        // Only the latest feedback value is kept. Earlier ones are overwritten.
        viewModelScope.launch { getFeedbackUseCase.events.collect { pendingDialog = it } }
        viewModelScope.launch { addToCartEvents.collect { addToCart(it) } }
    }

    // One-off actions of the menu screen; HomeScreen turns them into list moves and navigation
    @JvmField
    val eventChannel = MutableSharedFlow<CatalogAction>()
    // The recommended dishes the user closed, per dish they were recommended with
    @JvmField
    val storeReviewTracker = StoreReviewTracker()
    // The list's last reported scroll position; the category bar follows it
    val scrollParams = MutableStateFlow<ScrollParams?>(null)
    // The live menu updates of the selected address's kitchen, while subscribed
    var kitchenChannel: Params? = null
    // Orders whose new feedback widget was offered once
    val trackedItemIds = HashSet<String>()
    private var lifecycleJob: Job? = null

    init {
        viewModelScope.launch {
            catalogItems.filterNotNull().collect { items -> updateState(menuState) { it.copy(categories = items) } }
        }
        viewModelScope.launch {
            // The header shows the kitchen's working time, and its image goes behind the menu.
            menuInteractor.getMenuData().collect { (_, kitchen) ->
                updateState(menuState) {
                    it.copy(
                        backgroundImage = kitchen.imageUrl,
                        screenViewState = it.screenViewState.copy(workingTime = kitchen.title, workingTimeMessage = kitchen.text)
                    )
                }
            }
        }
        viewModelScope.launch {
            addressInteractor.currentAddress.collect { address ->
                updateState(menuState) { it.copy(screenViewState = it.screenViewState.copy(addressId = address?.id, address = address?.address)) }
            }
        }
        viewModelScope.launch {
            // The address list is served to signed-in users only, so a loaded list means the user
            // is authorized.
            addressInteractor.addresses.collect { addresses ->
                updateState(menuState) { it.copy(isUserAuthorized = addresses != null) }
            }
        }
        viewModelScope.launch { scrollParams.filterNotNull().collect { selectVisibleCategory(it) } }
        viewModelScope.launch {
            val promos = bannersUseCase.getPromosFor(BasketKind.MENU)
            updateState(menuState) { it.copy(promos = promos.toImmutableList()) }
        }
        viewModelScope.launch { PremiumStateUpdater(this@CatalogViewModel).update() }
        viewModelScope.launch {
            // The events have no replay: the first waits until the menu screen's two collectors
            // (its list's and its navigation's) listen.
            eventChannel.subscriptionCount.first { it >= 2 }
            InitialLoader(this@CatalogViewModel).load()
            // The menu's CSAT question, when the settings name one, opens its survey.
            MenuConfigCheckSuspend().invoke(this)
        }
        viewModelScope.launch {
            // The feedback's offer of tips is an event too: it is read once the menu screen listens.
            eventChannel.subscriptionCount.first { it >= 2 }
            MenuItemLoader(this@CatalogViewModel).run(this)
        }
        viewModelScope.launch {
            // Each selected address's kitchen sends its menu updates; a new address replaces the
            // subscription.
            addressInteractor.currentAddress.filterNotNull().collectLatest { KitchenUpdate(this@CatalogViewModel).update(it) }
        }
    }

    /** What HomeScreen does for [action], or null when the screen has nothing to show for it. */
    fun mapEvent(action: CatalogAction): HomeEvent? = when (action) {
        is UpsideButtonClick -> HomeEvent.ScrollToTop
        is StoreReviewEvent -> HomeEvent.OpenNewUserStories
        is MenuLinkEvent -> HomeEvent.OpenQuestion(action.link)
        is OrderSelected -> HomeEvent.OpenNewTips(action.orderId)
        is RootSelected -> HomeEvent.OpenSearch(action.root, action.source != null)
        is DeletionReasonsResponseDto -> null
    }

    // The category of the first visible section is selected; at the end of the list, the last one
    private fun selectVisibleCategory(params: ScrollParams) {
        val sections = menuState.value.dishes
        val section = if (params.isScrolledToTheEnd) sections.lastOrNull() else params.visibleItemIndex?.let { sections.getOrNull(it) }
        if (section != null) markSelected(section.id)
    }

    private fun markSelected(categoryId: String) {
        if (categoryId == selectedCategoryId) return
        selectedCategoryId = categoryId
        catalogItems.update { items -> items?.map { it.copy(isSelected = it.id == categoryId) }?.toImmutableList() }
    }

    /** The list shows the section at [index] first, [offset] pixels scrolled into it. */
    fun onListScrolled(index: Int, offset: Int) {
        scrollParams.value = ScrollParams(false, index)
    }

    /** A tab of the category bar was chosen: it is selected and the filter is reported. */
    fun selectCategory(categoryId: String, title: String) {
        markSelected(categoryId)
        listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track("filter", "filter_name" to title, "root" to "menu")
        }
    }

    /** Passes [action] of the menu screen on to it (e.g. the upside button scrolls the list up). */
    fun dispatch(action: CatalogAction) {
        viewModelScope.launch { eventChannel.emit(action) }
    }

    /** Opens the search of [root]; [source] names the screen it was opened from. */
    fun selectRoot(root: String, source: String?) {
        viewModelScope.launch { eventChannel.emit(RootSelected(root, source)) }
    }

    /** The promo or link tile [id] was tapped: the home screen opens its page. */
    fun openItem(id: String) {
        viewModelScope.launch { eventChannel.emit(MenuLinkEvent(id)) }
    }

    fun onPromoClick(promoId: String, position: Int) {
        viewedItems.add(promoId)
        AnalyticsHelper.primaryAuth.track("banner_click", "banner_id" to promoId, "position" to position, "root" to "menu")
    }

    /**
     * The recommended dish [dishId] was added from the recommendations titled [title]: the add is
     * reported with the dish it was recommended with.
     */
    fun onRecommendationClick(dishId: String, position: Int, title: String) {
        val source = shownItems().firstOrNull { item -> item.recommendations.any { it.id == dishId } } ?: return
        val item = source.recommendations.first { it.id == dishId }
        AnalyticsHelper.primaryAuth.track("recommendation_click", "product_id" to dishId, "position" to position, "title_group" to title)
        viewModelScope.launch { SendRecommendationEvent(item, title, source.productId, this@CatalogViewModel)(this) }
    }

    /** Adds the shown dish [dishId] to the basket and reports it; a dish not on the menu is ignored. */
    fun onAddToBasket(dishId: String, position: Int) {
        val section = menuState.value.dishes.firstOrNull { section -> sectionItems(section).any { it.id == dishId } } ?: return
        val product = sectionItems(section).first { it.id == dishId }
        viewModelScope.launch { addToCartEvents.emit(product) }
        viewModelScope.launch { SendAddToCartEvent(section, product, this@CatalogViewModel)(this) }
    }

    /** Reports that the dishes recommended with [item] are offered, when it has any. */
    fun trackRecommendation(item: MenuItem) {
        if (item.recommendations.isEmpty()) return
        AnalyticsHelper.primaryAuth.track(
            "recommendations_shown",
            "source_product" to item.productId,
            "count" to item.recommendations.size,
            "root" to "menu"
        )
    }

    // The dishes of a section: rows of a grid are flattened
    private fun sectionItems(section: TitledItem): List<MenuItem> =
        section.getIcon().flatMap { if (it is List<*>) it else listOf(it) }.filterIsInstance<MenuItem>()

    private fun shownItems(): List<MenuItem> = menuState.value.dishes.flatMap { sectionItems(it) }

    /**
     * Follows the screen's [lifecycle]: when it resumes, a stale menu is loaded again and location
     * updates may start; when it pauses, they stop.
     */
    fun onLifecycleChanged(lifecycle: Lifecycle) {
        // Only the latest lifecycle is followed.
        lifecycleJob?.cancel()
        lifecycleJob = viewModelScope.launch {
            lifecycle.currentStateFlow.collect { state ->
                when (state) {
                    Lifecycle.State.RESUMED -> {
                        checkCancelTimeout()
                        menuInteractor.refreshIfStale()
                        // The latest order's feedback is asked for again on every resume.
                        viewModelScope.launch { MenuItemLoader(this@CatalogViewModel).run(this) }
                    }
                    Lifecycle.State.STARTED -> userLocationRepository.stop()
                    else -> Unit
                }
            }
        }
    }

    /** With the location permission granted, the nearest saved address may be offered. */
    fun onPermissionResult(context: Context, granted: Boolean) {
        if (granted && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkCancelTimeout()
        }
    }

    /** Selects the saved address [addressId] chosen in the header at [position]. */
    fun onAddressAction(addressId: String, position: Int) {
        val address = addressInteractor.addresses.value?.firstOrNull { it.id == addressId } ?: return
        viewModelScope.launch { addressInteractor.selectAddress(address) }
        AnalyticsHelper.primaryAuth.track("address_switched", "source" to "menu_header", "position" to position)
    }

    /** While the list is scrolled, the header follows the scroll direction instead of staying. */
    fun onScrollStateChanged(isScrolled: Boolean) {
        updateState(menuState) { it.copy(isHeaderPinned = !isScrolled) }
    }

    /** A pending feedback of the latest order shows the feedback banner; anything else hides it. */
    fun updateBanner(state: FeedbackState) {
        updateState(menuState) { it.copy(showFeedback = state is Success && state.feedback != null) }
    }

    fun onOverlayDismissed() {
        AnalyticsHelper.primaryAuth.track("basket_overlay_closed", "root" to "menu")
    }

    private suspend fun addToCart(product: MenuItem) {
        // The event is tracked before the product is added, so it is recorded even if adding
        // fails.
        AnalyticsHelper.tertiaryAuth.track(
            EVENT_ADD,
            "currency" to CURRENCY,
            "value" to product.button.price,
            "from" to "menu",
            "revenue" to product.button.price
        )
        basketInteractor.addItem(product.productId, 1, product.groupId, product.groupType, product.sourceProduct, emptyList())
    }

    fun maxColumnSpan(menu: Menu): Int {
        // Falls back to a span of 1 when the menu has no column categories.
        return menu.categories.takeIf { it.isNotEmpty() }
            ?.filter { it.layoutType is Column }
            ?.maxOfOrNull { (it.layoutType as Column).columnCount }
            ?: 1
    }

    // Sized items of a category go right before its section; items without a category are put on top
    suspend fun buildProductList(
        categories: List<MenuCategory>,
        products: List<Any>,
        sizedItems: List<SizedItem>,
        bonuses: Map<String, Any>,
        columnCount: Int
    ): ImmutableList<TitledItem> {
        val result = ArrayList<TitledItem>()
        val used = ArrayList<SizedItem>()
        for (category in categories) {
            val section = when (category.layoutType) {
                SizeMode.FILL -> category.toHorizontalSection(products, bonuses, category.id)
                is Column -> category.toColumnSection(products, bonuses, columnCount, category.id)
                else ->
                    category.toVerticalSection(products, remoteSettings.isVerticalLayoutEnabled(), bonuses, category.id)
            }
            // Sized items are matched to a category by comparing their size, as text, with
            // category.size. Matching is checked for each category separately, so an item whose
            // size equals several categories' size is placed before each of them.
            sizedItems.filter { it.size().toString() == category.size }.forEach {
                result.add(it.toSectionItem())
                used.add(it)
            }
            result.add(section)
        }
        val rest = sizedItems.filter { it !in used }
        if (rest.isNotEmpty()) {
            // Inserting the reversed leftovers one by one at index 0 keeps their original order at
            // the top. For leftovers [A, B], B goes in first and A lands before it, giving [A, B,
            // …].
            for (item in rest.reversed()) {
                result.add(0, item.toSectionItem())
            }
        }
        return result.toImmutableList()
    }

    fun trackKitchenSelected(status: KitchenStatus) {
        AnalyticsHelper.primaryAuth.setEnvironments("kitchen" to status.kitchenTitle)
        AnalyticsHelper.secondaryAuth.setEnvironments("KITCHEN" to status.id)
        val label = status.kitchenTitle
        AnalyticsHelper.secondaryAuth.setEnvironments("kitchen" to label)
        AnalyticsHelper.tertiaryAuth.setEnvironments("KITCHEN" to label)
        AnalyticsHelper.primaryAuth.track("catalog_screen",
            "type" to when {
                status.highloadInfo() != null -> "highload"
                status.isActive -> "menu"
                else -> "kitchen_closed"
            })
    }

    // Reports the remote experiment groups to every tracker once the catalog has content
    suspend fun sendExposureEvents() {
        for (tracker in listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.tertiaryAuth, AnalyticsHelper.secondaryAuth)) {
            // This condition is the same for every tracker. When the menu has neither items nor a
            // kitchen, nothing is sent to any tracker.
            if (menuState.value.dishes.isEmpty() && menuState.value.kitchenStatus == null) continue
            val mathPercentGroup = remoteSettings.mathPercentGroup()
            val collabsGroup = remoteSettings.collabsGroup()
            val newCatalogGroup = remoteSettings.newCatalogGroup()
            val params = ArrayList<Pair<String, String>>()
            if (mathPercentGroup != null) {
                // The math_percent group is the only one that also sends a test_name.
                params.add("test_name" to "math_percent")
                params.add("math_percent_group" to mathPercentGroup)
            }
            if (collabsGroup != null) {
                params.add("collabs_group" to collabsGroup)
            }
            if (newCatalogGroup != null) {
                params.add("new_catalog_group" to newCatalogGroup)
            }
            val newWidgetGroup = remoteSettings.newWidgetGroup()
            if (newWidgetGroup != null) {
                params.add("new_widget_pl" to newWidgetGroup)
            }
            // An exposure event is sent only when at least one group has a value.
            if (params.isNotEmpty()) {
                tracker.track("exposure", *params.toTypedArray())
            }
        }
    }

    fun buildCatalogItems(categories: List<MenuCategory>, catalog: List<SizedItem>): ImmutableList<CategoryViewData> {
        val result = mutableListOf<CategoryViewData>()
        val used = mutableListOf<SizedItem>()
        // Only visible categories are shown, and idx counts positions after that filter. When no
        // category id has been selected, the first visible category is marked selected, unless
        // leftover items are placed above it.
        val hasLeftovers = catalog.any { item -> item !is Lines && categories.none { it.isVisible && item.size().toString() == it.size } }
        categories.asSequence().filter { it.isVisible }.forEachIndexed { idx, c ->
            val isSelected = selectedCategoryId?.let { it == c.id } ?: (idx == 0 && !hasLeftovers)
            val itemsInCat = catalog.filter { it.size().toString() == c.size }
            itemsInCat.forEach {
                // Lines items are still recorded as used, so their category's size claims them,
                // but they never produce views.
                if (it !is Lines) result.addAll(it.toCategoryViews(isSelected))
                used.add(it)
            }
            result.add(CategoryViewData(c.title, isSelected, c.id, c.imageUrl.orEmpty(), c.groupMaskId))
        }
        // Leftovers that are Lines are dropped here as well, so Lines never reach the catalog.
        val rest = catalog.filter { it !in used && it !is Lines }
        if (rest.isNotEmpty()) {
            rest.reversed().forEachIndexed { idx, item ->
                result.addAll(0, item.toCategoryViews(idx == rest.lastIndex).toList())
            }
        }
        return result.toImmutableList()
    }

    // Java readers call the static updateState of the companion; both do the same atomic update
    @JvmName("updateStateOf")
    fun <T> updateState(state: MutableStateFlow<T>, transform: (T) -> T) {
        // Atomic state update
        synchronized(state) {
            state.update(transform)
        }
    }

    fun startReceiving() {
        // Updates start from HOLDING or RECEIVING only. Calling this again while RECEIVING
        // restarts updates and fetches a new suggestion.
        if (screenState == ReceiverState.DISABLED) return
        userLocationRepository.start()
        screenState = ReceiverState.RECEIVING
        viewModelScope.launch { cancelDialogState.value = findSuggestion() }
    }

    /**
     * The saved address nearest to the device's first known location, offered when it lies within
     * [SUGGESTION_RADIUS_METERS] and is not the selected one. Location updates stop once an address
     * is found, and the screen takes no more updates.
     */
    private suspend fun findSuggestion(): UserAddress? {
        val location = (userLocationRepository as LocationController).lastLocation.filterNotNull().first()
        val addresses = addressInteractor.addresses.value ?: addressInteractor.loadAddresses()
        val nearest = nearbyAddress(addresses, location) ?: return null
        userLocationRepository.stop()
        screenState = ReceiverState.DISABLED
        return nearest
    }

    /**
     * The one of [addresses] nearest to [location], when it lies within [SUGGESTION_RADIUS_METERS]
     * and is not the selected address; null otherwise.
     */
    fun nearbyAddress(addresses: List<UserAddress>, location: MapMarkerLocation): UserAddress? {
        val distances = FloatArray(1)
        val nearest = addresses.minByOrNull { address ->
            Location.distanceBetween(location.latitude, location.longitude, address.latitude, address.longitude, distances)
            distances[0]
        } ?: return null
        Location.distanceBetween(location.latitude, location.longitude, nearest.latitude, nearest.longitude, distances)
        if (distances[0] > SUGGESTION_RADIUS_METERS || nearest.id == addressInteractor.currentAddress.value?.id) return null
        return nearest
    }

    // === Dialog management ===
    fun dismissCancelDialog(confirm: Boolean) {
        if (confirm) {
            // If there is no address to confirm, nothing is selected and the state is left
            // unchanged.
            val address = cancelDialogState.value ?: return
            viewModelScope.launch { addressInteractor.selectAddress(address) }
        } else {
            // This timestamp is what checkCancelTimeout reads, so declining suppresses suggestions
            // for the next 30 minutes.
            addressSuggestionRepository.prefs.edit { putLong("last_time_canceled", System.currentTimeMillis()) }
        }
        cancelDialogState.value = null
    }

    fun respondToRequest(accept: Boolean) {
        val review = menuState.value.storeReview ?: return
        if (accept) {
            viewModelScope.launch { storeReviewInteractor.submitReview(review.id) }
        } else {
            viewModelScope.launch { storeReviewInteractor.skipReview(review.id) }
        }
        // The request is cleared right away, without waiting for accept or decline to finish, so
        // the prompt cannot be answered twice.
        updateState(menuState) { it.copy(storeReview = null) }
    }

    fun checkCancelTimeout() {
        // If the user has never cancelled, the stored default is 0. The elapsed time then spans
        // the whole epoch and the state becomes HOLDING.
        val elapsedTime = System.currentTimeMillis() - addressSuggestionRepository.prefs.getLong("last_time_canceled", 0L)
        if (elapsedTime < TimeUnit.MINUTES.toMillis(30L)) {
            screenState = ReceiverState.DISABLED // Canceled less than 30 minutes ago
        } else {
            screenState = ReceiverState.HOLDING
        }
        startReceiving() // Returns early while disabled
    }

    override fun onCleared() {
        super.onCleared()
        // Updates may have been started by startReceiving, and they are stopped here whether or
        // not they ever began.
        userLocationRepository.stop()
        kitchenChannel?.let { eventsInteractor.unsubscribe(it.channel, it.event) }
    }

    companion object {
        /** Updates [state] atomically with [transform]; the collectors written in Java call it. */
        @JvmStatic
        fun <T> updateState(state: MutableStateFlow<T>, transform: (T) -> T) {
            synchronized(state) {
                state.update(transform)
            }
        }

        private const val EVENT_ADD = "add_to_cart"
        private const val CURRENCY = "RUB"
        private const val SUGGESTION_RADIUS_METERS = 300f
    }
}
