package app.supergroup

import analytics.CatalogAnalyticsHandler
import address.AddressInteractor
import app.address.flow.DeliveryAddressViewModel
import loyalty.BasketInteractor
import app.catalog.TitledItem as GroupItem
import app.catalog.Column
import app.catalog.MenuItem
import feedback.ui.model.CategoryViewData as CategoryChip
import feedback.ui.model.ScrollParams
import app.menu.recommendations.RackHolder
import app.discovery.SuperGroupsInteractor
import app.discovery.SuperGroupsSource
import dishes.DishesProxyStore
import app.catalog.toMenuItem2
import scope.CoroutineDispatchers
import app.settings2.isVerticalLayoutEnabled
import kotlinx.coroutines.flow.MutableStateFlow as StateCell
import kotlinx.coroutines.Job as WorkHandle
import app.model.SizeMode
import app.model.Column as IndexedKind
import app.model.MenuCategory as MenuGroup
import app.model.MenuInteractor
import app.coroutines4.StateStore
import app.positions.PositionUtils
import app.normetra.SuperGroupNormeTraPager
import app.coroutines4.StateStore.Companion.launch
import app.delivery.ActionMapper
import app.model.Dishes
import app.model.PreviousOrders
import app.model.SuperGroup
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import app.settings2.RemoteSettings
import app.ui.GroupMapper
import kotlinx.collections.immutable.persistentListOf
import analytics.CartEvents
import app.flow.StateUpdater
import app.discovery.RecommendationStore
import kotlinx.coroutines.CoroutineScope

/**
 * State store for the super group screen. It starts in a loading-style state with no chips and no
 * groups, then fills in from the jobs launched in init.
 */
internal class SuperGroupViewModel(
  private val openParams: SuperGroupOpenParams,
  superGroupsUseCase: SuperGroupsInteractor,
  internal val menuInteractor: MenuInteractor,
  internal val dispatchers: CoroutineDispatchers,
  internal val addressInteractor: AddressInteractor,
  private val basketInteractor: BasketInteractor,
  private val remoteSettings: RemoteSettings,
  private val dishesPagerProxyStore: DishesProxyStore,
): StateStore<SuperGroupState, ScreenEvent>(
  "SuperGroupViewModel",
  initialState = run {
    val categories = persistentListOf<CategoryChip>()
    val groups = persistentListOf<Column>()
    /**
     * The emptiness flag is computed from the groups built just above, so it always agrees with
     * them instead of being a separate literal.
     */
    SuperGroupState(
      true,
      false,
      null,
      true,
      categories,
      groups,
      groups.flatMap { it.items }.isEmpty(),
      SuperGroupHat(null, "", "", ""),
      1,
      0,
      0,
      openParams.sourceUrl,
      null,
    )
  },
  plugins = arrayOf(
    CatalogAnalyticsHandler(openParams, (addressInteractor as DeliveryAddressViewModel).lastResult != null)
  )
) {

  private val superGroupsUseCase: SuperGroupsInteractor = superGroupsUseCase
  private val rackHolder = RackHolder()
  internal val filterState: StateCell<ScrollParams?> = StateCell(null)
  private val pagerState: StateCell<ScrollParams?> = StateCell(null)
  internal val itemsState: StateCell<List<SuperGroupNormeTraPager>> = StateCell(emptyList())
  // Read on each use, so the price-click branches follow the address present at the time of the
  // click.
  private val hasAddress: Boolean
    get() = (addressInteractor as DeliveryAddressViewModel).lastResult != null
  @JvmField internal var isInitialized = true
  var activeJob: WorkHandle? = null

  // The two load jobs are launched before the reducer is applied. The scroll and address jobs are
  // launched after it.
  init {
    launch(LoadMenuJob(this))
    launch(LoadGroupsJob(this))
    updateState(ViewModelReducer(this, 1))
    launch(ScrollSelectionJob(this))
    launch(AddressChangeJob(this))
    launch { collectSettings() }
  }

  internal suspend fun addToBasket(item: MenuItem) {
    CartEvents.sendAddToCart(item.id)
    basketInteractor.addItem(item.productId, 1, item.id, item.groupId, item.groupType, emptyList())
  }

  /** A grid dish's price tap: the same basket add as [addToBasket]. */
  internal suspend fun addItemToBasket(item: MenuItem) = addToBasket(item)

  /** The recommendations fetched after a basket add, by item and category title. */
  @JvmField internal val cacheHelper = RecommendationStore()

  // Marks the chip matching the scroll position; falls back to the first chip when none is selected.
  internal fun applyScrollSelection(chips: List<CategoryChip>, scrollParams: ScrollParams?): List<CategoryChip> {
    var result = chips
    if (scrollParams != null) {
      if (scrollParams.isScrolledToTheEnd) {
        // At the end, the selected chip is the one equal to the last category of the current
        // state, not the last element of the chips argument.
        result = result.map { it.copy(isSelected = it == getState().categories.lastOrNull()) }
      } else {
        val index = scrollParams.visibleItemIndex
        if (index != null) {
          // Maps the visible list index to a category key through the current positions. When the
          // index is null, selection is left as passed in.
          val key = PositionUtils.keyAt(index, 0, getState().items)
          result = result.map { it.copy(isSelected = it.id == key) }
        }
      }
    }
    // Fallback when nothing matched: the first chip is selected. An empty chip list stays empty.
    if (result.none { it.isSelected }) {
      result = result.mapIndexed { position, chip -> chip.copy(isSelected = position == 0) }
    }
    return result
  }

  internal suspend fun mapGroups(
    groups: List<MenuGroup>,
    items: List<*>,
    extras: Map<*, *>,
    pageIndex: Int,
  ): List<GroupItem> =
    groups.map { group ->
      val kind = group.layoutType
      val id = group.id
      // Standard and remote kinds match by equality, and indexed kinds match by type. Only indexed
      // groups receive pageIndex, and any other kind throws, so a new kind needs its own branch
      // here.
      when {
        kind == SizeMode.FILL -> GroupMapper.mapStandard(group, items, extras, id)
        kind is IndexedKind -> GroupMapper.mapIndexed(group, items, extras, pageIndex, id)
        kind == SizeMode.FIXED -> {
          // The remote flag is read once per remote group, not once per call.
          val enabled = remoteSettings.isVerticalLayoutEnabled()
          GroupMapper.mapRemote(group, items, enabled, extras, group.id)
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }

  override fun handleEvent(event: ScreenEvent) {
    when (event) {
      is ScrollChanged -> {
        filterState.value = event.scrollParams
      }
      is OnSearchClickEvent -> {
        (dishesPagerProxyStore as RackHolder).setPagers(itemsState.value)
        // The proxy store gets the current racks before the search action is dispatched.
        dispatch(
          OpenSearchAction(
            getState().groupType ?: openParams.groupType,
            getState().hat.title.ifEmpty { null } ?: openParams.superGroupTitle,
          )
        )
      }
      is OnPriceButtonClickEvent -> {
        // With an address present, only EmptyAction is dispatched. The basket job runs only when
        // there is no address.
        if (hasAddress) {
          dispatch(EmptyAction())
        } else {
          launch(AddToBasketJob(this, event.item, event.title))
        }
      }
      is OnRecommendationClickEvent -> {
        (dishesPagerProxyStore as RackHolder).setPagers(listOf(SuperGroupNormeTraPager(null, null, null, event.group.map { it.toMenuItem2() })))
        dispatch(OpenRecommendationDestination(event.item.toMenuItem2()))
      }
      is OnRecommendationPriceClickEvent -> {
        if (hasAddress) {
          dispatch(EmptyAction())
        } else {
          launch(RecommendationPriceJob(this, event))
        }
      }
      is OnChangeSuperGroupEvent -> {
        launch(ChangeSuperGroupJob(this))
      }
      is RetryClickEvent, is ReloadEvent -> {
        launch(ReloadJob(this))
      }
      is OnTitleClick -> {
        // An unknown category id yields null, and then no scroll is started.
        val index = PositionUtils.indexOf(0, event.title, getState().items)
        if (index != null) {
          launch(ScrollToCategoryJob(this, index.toInt(), true))
        }
      }
      is UpButtonClickEvent -> {
        dispatch(ScrollToAction(0, true))
      }
      is OnScreenResumedEvent -> {
        launch(ResumeJob(this))
      }
      is OnHeaderInfoClickEvent -> {
        dispatch(
          OpenInfoAction(
            getState().groupType ?: openParams.groupType,
            getState().hat,
          )
        )
      }
      is OnSuperGroupCardClickEvent -> {
        // Does nothing unless a card is present. Closing, selection, collapse and the card job run
        // in this order.
        val card = getState().nextGroup
        if (card != null) {
          dispatch(CloseCardAction())
          updateState { copy(currentSource = card.source) }
          updateState(ActionMapper.MAIN)
          launch(CardJob(this, false, true))
        }
      }
      is RecommendationRemoveClick -> {
        // The recommendations kept under the item for this category are dropped.
        launch(SearchCoroutine(this, event.id, event.categoryTitle, null) as suspend CoroutineScope.() -> Unit)
      }
      is OnBackClickEvent, is OnCloseClickedEvent -> Unit
      is OnScreenShownEvent -> Unit
    }
  }

  /** Actions for the screen go out through sendAction; events come in through dispatch. */
  private fun dispatch(action: ScreenAction) = sendAction(action)

  /** The categories of the super group as last loaded; the dishes are rebuilt from them. */
  private val groupsState: StateCell<List<MenuGroup>> = StateCell(emptyList())

  /**
   * Loads the super group at the state's current source (the opened one until the user moves on),
   * shows its title and no-content texts, and finds the group that follows it in the catalog.
   * [swiped] tells the analytics that the group was reached from the next-group card.
   */
  internal suspend fun loadSuperGroup(showLoading: Boolean, swiped: Boolean) {
    if (showLoading) updateState { copy(loading = true) }
    val source = getState().currentSource.ifEmpty { openParams.sourceUrl }
    val detail = superGroupsUseCase.fetchSuperGroupsForQuery(source)
    if (detail == null) {
      updateState { copy(loading = false) }
      return
    }
    groupsState.value = detail.groups.orEmpty()
    val next = findNextGroup(detail.source ?: source)
    updateState {
      copy(
        loading = false,
        currentSource = detail.source ?: source,
        hat = SuperGroupHat(
          detail.titleColor,
          detail.title ?: openParams.superGroupTitle.orEmpty(),
          detail.noContentImage.orEmpty(),
          detail.noContentDescription.orEmpty(),
        ),
        nextGroup = next,
      )
    }
    dispatch(OnSuperGroupLoaded(detail, swiped))
  }

  /** The first catalog block after the one of [source] that opens a super group, or null. */
  private suspend fun findNextGroup(source: String): NextSuperGroupInfo? {
    val catalog = menuInteractor.getMenuData().firstOrNull() ?: return null
    var found = false
    for (block in catalog.blocks) {
      val (blockSource, title, image) = when (block) {
        is Dishes -> Triple(block.source, block.title, block.imageUrl)
        is PreviousOrders -> Triple(block.source, block.title, block.imageUrl)
        is SuperGroup -> Triple(block.source, block.title, null)
        else -> continue
      }
      if (blockSource == source) {
        found = true
      } else if (found && !blockSource.isNullOrEmpty()) {
        return NextSuperGroupInfo(title, blockSource, image.orEmpty())
      }
    }
    return null
  }

  /**
   * Rebuilds the dishes, the chips and the dish pager racks each time the menu or the loaded
   * categories change; only categories with dishes get a chip.
   */
  internal suspend fun collectMenu() {
    combine(menuInteractor.getMenuData(), groupsState) { _, groups -> groups }.collect { groups ->
      MenuStateCollector(this).collectMenu(groups)
    }
  }

  /** A new delivery address can change the dishes of the group: the group is loaded again. */
  internal suspend fun collectAddressChanges() {
    addressInteractor.currentAddress.drop(1).distinctUntilChanged().collect {
      loadSuperGroup(showLoading = false, swiped = false)
    }
  }

  /** Back on screen, the menu is refreshed when its cached copy has grown stale. */
  internal suspend fun refreshMenu() {
    menuInteractor.refreshIfStale()
  }

  /** Moves on to the next super group, if the catalog has one. */
  internal suspend fun openNextGroup() {
    val next = getState().nextGroup ?: return
    updateState { copy(currentSource = next.source, nextGroup = null) }
    loadSuperGroup(showLoading = true, swiped = false)
  }

  /** The chip's category starts at [index]; the screen scrolls there. */
  internal fun scrollTo(index: Int, smooth: Boolean) {
    dispatch(ScrollToAction(index, smooth))
  }

  /** Opens the screen on the params' title and group type, and the source to load. */
  internal fun openState(state: SuperGroupState): SuperGroupState =
    state.copy(
      groupType = openParams.groupType,
      currentSource = openParams.sourceUrl,
      hat = state.hat.copy(title = openParams.superGroupTitle.orEmpty()),
    )


  /** The screen's current state; the same as [getState], typed. */
  internal fun currentState(): SuperGroupState = getState()

  /** Applies a state reducer built by the screen's pieces (next-group card, refresh). */
  internal fun emitAction(reduce: (SuperGroupState) -> SuperGroupState) = updateState(reduce)

  /** For the collectors: an event goes through [dispatch] like one from the screen. */
  fun sendEvent(event: ScreenEvent) = dispatch(event)

  /** Applies one of the shared reducers of [StateUpdater] that take this screen's state. */
  fun updateState(updater: StateUpdater) = updateState { updater(this) as SuperGroupState }

  /** The super-groups source the refresh fetches the current group from. */
  internal val superGroupsInteractor: SuperGroupsInteractor
    get() = superGroupsUseCase

  /** The menu whose catalog tells the group that follows the current one. */
  internal val menuFetcher: MenuInteractor
    get() = menuInteractor

  /** The running menu refresh; a new refresh cancels it first. */
  internal var coroutineJob: WorkHandle? = null

  /** A refreshed super group's categories become the ones the dishes are built from. */
  internal fun showGroups(groups: List<MenuGroup>) {
    groupsState.value = groups
  }

  /** The chips, reselected for a new scroll position. */
  fun showCategories(chips: ImmutableList<CategoryChip>) = updateState { copy(categories = chips) }

  /** Remote settings decide the fake door and the new badges, again on every change. */
  internal suspend fun collectSettings() {
    remoteSettings.observeSettings().collect(ScreenFlowCollector(this, 0))
  }

  companion object {
    /** The column count the screen opens with. */
    const val INITIAL_VALUE = 1

    /** For the Java collectors: the current state of [viewModel]. */
    @JvmStatic
    fun currentState(viewModel: SuperGroupViewModel): SuperGroupState = viewModel.currentState()

    /** For the Java continuation: [mapGroups] of [viewModel]; a missing list or map is empty. */
    @JvmStatic
    suspend fun buildMenuItems(
      viewModel: SuperGroupViewModel,
      groups: List<MenuGroup>?,
      items: List<*>?,
      extras: Map<*, *>?,
      pageIndex: Int,
    ): List<GroupItem> = viewModel.mapGroups(groups.orEmpty(), items.orEmpty(), extras.orEmpty(), pageIndex)

    /** For the Java collectors: [applyScrollSelection] of [viewModel]. */
    @JvmStatic
    fun applyGroupFilter(
      viewModel: SuperGroupViewModel,
      chips: List<CategoryChip>,
      scrollParams: ScrollParams?,
    ): List<CategoryChip> = viewModel.applyScrollSelection(chips, scrollParams)
  }
}
