/*
 * Keeps the search screen's state in a StateStore and turns each screen event into a state update,
 * a launched coroutine or a one-off UI action. Events come in through onEvent, which hands them to
 * the store's dispatch, and handleEvent reacts to each one. Editing the query cancels the previous
 * search job before a new one starts, so only the latest non-blank query keeps running.
 * Construction starts three loads: categories, the basket and the search history. buildResultGroup
 * turns found items into a grid of menu cards with two cards per row.
 */
package app.menuitems

import address.AddressInteractor
import analytics.SearchAnalyticsHandler
import androidx.compose.ui.graphics.toArgb
import feedback.ui.model.BadgeUiProxy
import loyalty.BasketInteractor
import bonus.withBonusBadge
import app.catalog.Column
import app.catalog.MenuItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.discovery.CategoryDataSource
import app.discovery.GroupedSearchCategories
import app.discovery.MenuFetcher
import app.discovery.RecommendationStore
import app.discovery.SearchCategoriesSource
import dishes.DishesProxyStore
import kotlinx.coroutines.Job
import app.model.MenuInteractor
import app.model.MenuItem2
import app.coroutines4.StateStore
import app.catalog.toMenuItem2
import app.menu.recommendations.RackHolder
import app.normetra.SuperGroupNormeTraPager
import resources.StringResolver
import app.search.event.BackAction
import app.search.event.OnBackClickedEvent
import app.search.event.OnCategoryClicked
import app.search.event.OnClearQueryClickedEvent
import app.search.event.OnDeliveryExplanationClicked
import app.search.event.OnDishClicked
import app.search.event.OnEmptySearchResultEvent
import app.search.event.OnHeadOfCategoriesClicked
import app.search.event.BasketClickedEvent
import app.search.event.OnPriceButtonClicked
import app.search.event.OnQueryChanged
import app.search.event.OnRecommendationClicked
import app.search.event.OnRecommendationPriceClicked
import app.search.event.OnScreenOpenedEvent
import app.search.event.OnEmptySearchResult
import app.search.event.OnRecommendationRemoveClicked
import app.search.event.OpenBasketAction
import app.search.event.OpenDeliveryExplanation
import app.search.event.OpenDish
import app.search.event.OpenOrder
import app.search.event.OpenRecommendationDish
import app.search.event.OpenRegistrationAction
import app.search.event.OrderClicked
import app.search.event.ScreenEvent
import app.search.event.SearchMode
import app.search.event.SearchState
import app.settings2.RemoteSettings
import theme.DefaultGroupColor
import app.model.silentDiscountPrice
import app.search.SearchItemSelected

/**
 * The store starts with an empty query, CATEGORIES mode and no category groups. The analytics
 * handler gets whether an address title existed at construction.
 */
class SearchViewModel(
    resourceProvider: StringResolver,
    val addressInteractor: AddressInteractor,
    val basketInteractor: BasketInteractor,
    val dishesProxyStore: DishesProxyStore,
    val getCategoriesUseCase: SearchCategoriesSource,
    val getCategoryUseCase: CategoryDataSource,
    val searchUseCase: MenuFetcher,
    searchOpenParams: SearchOpenParams,
    val menuInteractor: MenuInteractor,
    val remoteSettings: RemoteSettings,
) : StateStore<SearchState, ScreenEvent>(
    "SearchViewModel",
    SearchState("", SearchMode.CATEGORIES, persistentListOf<GroupedSearchCategories>(), null, null, 2, true, true, null),
    SearchAnalyticsHandler(
        addressInteractor.getLastAddressTitle() != null,
        resourceProvider,
        searchOpenParams,
    ),
) {
    /**
     * This holds the running search, so that a new or cleared query can cancel it.
     */
    var searchJob: Job? = null
    /**
     * This is read on the first price click and then cached for the view model's lifetime.
     */
    private val isAddressSet: Boolean by lazy {
        addressInteractor.getLastAddressTitle() != null
    }
    val searchHistory = RecommendationStore()
    /**
     * This is filled by the startup load and stays empty until that coroutine finishes.
     */
    var categories: List<GroupedSearchCategories> = emptyList()

    companion object {
        /** Compose's stability flag of this class (`$stable`): 0, not stable. */
        const val DEFAULT_FLAG = 0

        /** The store's current state, for the steps that run outside the class. */
        @JvmStatic
        fun currentState(owner: SearchViewModel): SearchState = owner.getState()
    }

    /**
     * Each load gets its own launch block instead of all three running in one sequence.
     */
    init {
        launch { categories = getCategoriesUseCase() }
        launch { basketInteractor.refreshBasket() }
        launch { searchHistory.load() }
    }

    // Pairs every found item with its dish from the menu and groups the results into rows.
    suspend fun buildResultGroup(items: List<MenuItem2>): Column {
        // Items whose metaItemId matches no menu dish are dropped, so the result can be shorter
        // than items. Each lookup scans the whole menu list.
        val dishes = menuInteractor.getMenuList()
        val itemsWithDishes = items.mapNotNull { item ->
            dishes.find { it.id == item.metaItemId }?.let { dish ->
                Pair(item, dish)
            }
        }
        // Each card's key is its index after filtering, turned into text.
        val foodItems = itemsWithDishes.mapIndexed { index, pair ->
            val item = pair.first
            val dish = pair.second
            // Result cards are built with an empty recommendation list.
            val recommendations = persistentListOf<MenuItem>()
            val bonusesAccumulate = item.bonusesAccumulate
            // A null showInMenu counts as false. withBonusBadge then combines the mapped badges
            // with the item's bonus amount and badge image.
            val badges = withBonusBadge(
                dish.badges.map { badge ->
                    BadgeUiProxy(
                        badge.showInMenu == true,
                        badge.text,
                        badge.color,
                        badge.emoji
                    )
                },
                bonusesAccumulate,
                item.bonusesBadgeImage,
            )
            val button = item.button
            // The button keeps all its fields except fullPrice, which takes the silent discount
            // price when there is one.
            MenuItem(
                index.toString(),
                dish.id,
                item.itemId,
                dish.title,
                dish.imageUrl,
                dish.tags.map { it.title }.toImmutableList(),
                badges,
                bonusesAccumulate?.toString(),
                item.bonusesBadgeImage,
                item.recTitle,
                recommendations,
                null,
                item.itemLayout,
                item.groupId,
                item.groupType,
                item.sourceProduct,
                dish.isCombo,
                button.copy(fullPrice = item.silentDiscountPrice() ?: button.fullPrice),
                item.disable,
            )
        }
        // Cards are split two per row, so 5 cards give rows of 2, 2 and 1.
        val rows = foodItems.chunked(2).map { it.toImmutableList() }
        // The column id is the rows' hash as text, so identical rows always give the same id.
        return Column(
            rows.hashCode().toString(),
            "",
            rows.toImmutableList(),
            "",
            persistentListOf(DefaultGroupColor.toArgb(), DefaultGroupColor.toArgb()),
            2,
        )
    }

    /**
     * This is the entry point the click and input lambdas call.
     */
    fun onEvent(event: ScreenEvent) = dispatch(event)

    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is BasketClickedEvent -> sendAction(OpenBasketAction())

            is OnCategoryClicked -> launch {
                LoadSearchPageCoroutine(this@SearchViewModel, event).invoke()
            }

            is OnQueryChanged -> {
                val q = event.query
                // Every change cancels the pending search first. A blank query also clears the
                // result. A non-blank query starts a new job that replaces the old one, so typing
                // "pi" and then "piz" quickly leaves only the "piz" search running.
                searchJob?.cancel()
                if (q.isBlank()) {
                    updateState { copy(search = q, result = null) }
                } else {
                    updateState { copy(search = q) }
                    searchJob = launchJob {
                        DelayedSearchLoadCoroutine(this@SearchViewModel, q)()
                    }
                }
            }

            is OnDishClicked -> launch {
                // The clicked column's dishes are stored for the dish pager before OpenDish is sent.
                (dishesProxyStore as RackHolder).setPagers(
                    listOf(SuperGroupNormeTraPager(event.column.listId, event.column.getTitle(), event.dishBackgroundColor, event.column.items.flatten().map { it.toMenuItem2() }))
                )
                // This takes the first category group in state that holds a category titled like
                // the column. It is null when there is none, and OpenDish still accepts that.
                val superGroup = getState().categories.find { it.items.any { category -> category.title == event.column.getTitle() } }
                sendAction(OpenDish(event.dishId, event.categoryId, superGroup?.title))
            }

            is OnPriceButtonClicked -> {
                // Without an address the user is sent to registration, and no fetch starts.
                if (!isAddressSet) {
                    sendAction(OpenRegistrationAction())
                } else {
                    launch { StartFetchAction(this@SearchViewModel, event.item, event.title).run(this) }
                }
            }

            is OnRecommendationClicked -> {
                // The rack is stored before the action is sent. Only its items are set.
                val racks = persistentListOf(SuperGroupNormeTraPager(null, null, null, event.group))
                (dishesProxyStore as RackHolder).setPagers(racks)
                sendAction(OpenRecommendationDish(event.item))
            }

            is OnRecommendationPriceClicked -> {
                if (!isAddressSet) {
                    sendAction(OpenRegistrationAction())
                } else {
                    launch { RunRefreshAction(this@SearchViewModel, event.item).run() }
                }
            }

            is OnRecommendationRemoveClicked -> launch { searchHistory.removeRecommendations(event.id, event.categoryTitle) }

            // A selected dish opens in the dish pager under its category's title.
            is SearchItemSelected -> sendAction(OpenDish(event.item.id, null, event.categoryTitle))

            is OnHeadOfCategoriesClicked -> launch {
                // The shown category groups are replaced by the clicked group alone.
                updateState { copy(categories = persistentListOf(event.grouped)) }
            }

            is OnClearQueryClickedEvent -> {
                // This cancels any running search and then empties the query and the result.
                searchJob?.cancel()
                updateState { copy(search = "", result = null) }
            }

            // Going back depends on the position of the current mode in SearchMode.
            is OnBackClickedEvent -> when (getState().target.ordinal) {
                // Ordinal 0 runs SearchQueryAction, ordinal 1 only switches to CATEGORIES, and
                // ordinal 2 also clears the query. Any other ordinal does nothing.
                0 -> launch { SearchQueryAction(this@SearchViewModel).run() }
                1 -> updateState { copy(target = SearchMode.CATEGORIES) }
                2 -> updateState { copy(target = SearchMode.CATEGORIES, search = "") }
            }

            is OnDeliveryExplanationClicked -> sendAction(OpenDeliveryExplanation(event.source))

            is OrderClicked -> sendAction(OpenOrder(event.orderId))

            is OnScreenOpenedEvent, is OnEmptySearchResultEvent, is OnEmptySearchResult -> Unit
        }
    }
}
