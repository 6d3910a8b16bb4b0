/*
 * Holds the menu categories screen state and turns user actions into navigation events, scroll
 * events, analytics calls and launched jobs. Three long-running jobs start in the constructor.
 * MenuCategoriesLoader calls resolveSelectedGroup to pick which groups to show and writes
 * nestedGroups back, and dish clicks later hand those to the dishes proxy store. Scroll changes
 * are not handled inline but passed on through a one-slot channel.
 */
package app.catalog.flow

import analytics2.AnalyticsHelper
import app.address.flow.DeliveryAddressViewModel
import address.AddressInteractor
import loyalty.BasketInteractor
import app.catalog.Column
import app.catalog.MenuItem
import app.catalog.toMenuItem2
import scope.CoroutineDispatchers
import app.coroutines4.StateStore
import app.coroutines4.StateStore.Companion.launch
import app.discovery.RecommendationStore
import app.discovery.SuperGroup
import app.discovery.SuperGroups
import app.discovery.SuperGroupsInteractor
import dishes.DishesProxyStore
import app.listutil.findGroupIndex
import app.menu.BlockedActionEvent
import menu.MenuCategoriesScreenState
import menu.MenuUserAction
import menu.OnDishClick
import app.menu.OnTordeLixRequested
import app.menu.OnLoadRequested
import app.menu.OnOpenMenu
import menu.OnPriceButtonClick
import menu.OnRecommendationClick
import menu.OnRecommendationPriceClick
import menu.OnRecommendationRemoveClick
import app.menu.OnRetryClick
import menu.OnScrollChanged
import menu.OnTitleClick
import app.menu.OnUpsideButtonClick
import menu.OpenDishEvent
import menu.OpenRecommendationDishEvent
import app.menu.OpenSuperGroupEvent
import app.menu.ScrollToIndexEvent
import app.menu.recommendations.RackHolder
import app.menu.MenuFetcher
import app.model.ItemSize
import app.model.MenuInteractor
import app.normetra.SuperGroupNormeTraPager
import app.settings2.RemoteSettings
import feedback.ui.model.CategoryViewData
import feedback.ui.model.ScrollParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class MenuCategoriesViewModel(
    internal val menuInteractor: MenuInteractor,
    private val dispatchers: CoroutineDispatchers,
    private val addressInteractor: AddressInteractor,
    private val basketInteractor: BasketInteractor,
    internal val superGroupsUseCase: SuperGroupsInteractor,
    internal val remoteSettings: RemoteSettings,
    internal val openParams: SuperGroupsOpenParams,
    internal val dishesPagerProxyStore: DishesProxyStore
) : StateStore<MenuCategoriesScreenState, MenuUserAction>(
    MenuCategoriesScreenState(
        false,
        null,
        persistentListOf<Column>(),
        persistentListOf<CategoryViewData>(),
        1,
        false,
        null,
        true
    ),
    "MenuCategoriesViewModel"
) {

    var loaded = false
    /**
     * When set, this takes priority over the group id in openParams inside resolveSelectedGroup.
     */
    var selectedGroup: SuperGroups? = null
    internal val pendingRequests = RecommendationStore()
    var nestedGroups: List<SuperGroupNormeTraPager> = emptyList()

    /**
     * Holds one value and drops the older one on overflow, so trySend never fails for lack of room
     * and a slow reader only sees the latest scroll position.
     */
    internal val eventChannel = Channel<ScrollParams>(1, BufferOverflow.DROP_OLDEST)
    /**
     * Read once at construction, so later address changes are not seen here; the cast throws if
     * the address interactor is a different implementation.
     */
    private val hasAddress = (addressInteractor as DeliveryAddressViewModel).lastResult != null

    init {
        this.launch(ObserveStateJob(this))
        // These are launched from the init block, which runs after the field initializers above,
        // so the channel and hasAddress already exist when the jobs start.
        this.launch(CollectEventsJob(this))
        this.launch(ObserveFlowJob(this))
    }

    internal suspend fun addToBasket(item: MenuItem) {
        // The item is added with a fixed quantity of 1 and no extra options.
        this.basketInteractor.addItem(item.productId, 1, item.listId, item.groupId, item.groupType, emptyList())
    }

    internal fun currentState(): MenuCategoriesScreenState {
        return getState()
    }

    /**
     * Returns the groups to show and their background colors, both null when there is neither a
     * selected group nor a matching store category. Example: openParams.groupId 7 matches the
     * store category whose id is the string 7. It yields one group titled with superGroupTitle, or
     * with an empty title when that is null.
     */
    suspend fun resolveSelectedGroup(): Pair<kotlinx.collections.immutable.ImmutableList<SuperGroup>?, kotlinx.collections.immutable.ImmutableList<Int>?> {
        val group = this.selectedGroup
        if (group != null) {
            return Pair(group.groups, group.backgroundColors)
        }
        val groupId = this.openParams.groupId ?: return Pair(null, null)
        val categoryList = (this.menuInteractor as MenuFetcher).getStoreItems()
        val category = categoryList.firstOrNull {
            it.id == groupId.toString()
        } ?: return Pair(null, null)

        val id = this.openParams.groupId.toString()
        val title = this.openParams.superGroupTitle ?: ""
        // Items of the opened group are always shown in the small layout
        val items = category.items.map {
            it.copy(itemLayout = ItemSize.SMALL)
        }.toImmutableList()
        val nestedGroup = persistentListOf(SuperGroup(id, title, items, 2))
        val brandCollaboration = category.collaboration
        // A brand collaboration's background color wins over the category's own colors when
        // present.
        val backgroundRackColor = brandCollaboration?.backgroundColor ?: category.colors
        return Pair(nestedGroup, backgroundRackColor)
    }

    override fun handleEvent(event: MenuUserAction) {
        when (event) {
            is OnScrollChanged -> {
                val scrollParams = event.scrollParams
                this.eventChannel.trySend(scrollParams)
            }
            is OnDishClick -> {
                (dishesPagerProxyStore as RackHolder).setPagers(nestedGroups)
                sendAction(OpenDishEvent(event.dishId, event.title, openParams.groupType, selectedGroup?.title))
            }
            is OnPriceButtonClick -> {
                // When hasAddress is true the add is replaced by a BlockedActionEvent; the same
                // check guards recommendation price clicks and OnTordeLixRequested.
                if (hasAddress) {
                    sendAction(BlockedActionEvent())
                } else {
                    this.launch(AddDishToBasketJob(this, event.item, event.title))
                }
            }
            is OnRecommendationClick -> {
                (dishesPagerProxyStore as RackHolder).setPagers(
                    listOf(SuperGroupNormeTraPager(null, null, null, event.group.map { it.toMenuItem2() }))
                )
                sendAction(OpenRecommendationDishEvent(event.item))
            }
            is OnRecommendationPriceClick -> {
                if (hasAddress) {
                    sendAction(BlockedActionEvent())
                } else {
                    this.launch(AddDishToBasketJob(this, event.item, event.title))
                }
            }
            is OnRecommendationRemoveClick -> {
                this.launch(RemoveRecommendationJob(this, event.id, event.categoryTitle))
            }
            is OnLoadRequested, is OnRetryClick -> {
                // A first load and a retry both start the same session job.
                this.launch(ResolveSessionJob(this))
            }
            is OnTitleClick -> {
                selectGroup(event.title)
                // Each of the three trackers receives the same event; title_group falls back to an
                // empty string when the state has no screen params.
                for (tracker in listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.tertiaryAuth, AnalyticsHelper.secondaryAuth)) {
                    tracker.track(
                        "filter",
                        "filter_name" to event.title,
                        "root" to openParams.groupType,
                        "title_group" to (getState().screenParams?.title ?: "")
                    )
                }
            }
            is OnUpsideButtonClick -> {
                sendAction(ScrollToIndexEvent(0))
                for (tracker in listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.tertiaryAuth, AnalyticsHelper.secondaryAuth)) {
                    tracker.track(
                        "upside_button_click",
                        "title_group" to selectedGroup?.title,
                        "root" to openParams.groupType
                    )
                }
            }
            is OnOpenMenu -> this.launch(ShowDishJob(this))
            is OnTordeLixRequested -> {
                if (hasAddress) {
                    sendAction(BlockedActionEvent())
                } else {
                    sendAction(OpenSuperGroupEvent(openParams.groupType, openParams.superGroupTitle))
                }
            }
        }
    }

    fun selectGroup(title: String) {
        // Searches the current categories from index 0; when no category matches the title, no
        // scroll event is sent.
        val index = findGroupIndex(0, title, getState().categories)
        if (index != null) {
            sendAction(ScrollToIndexEvent(index))
        }
    }
}
