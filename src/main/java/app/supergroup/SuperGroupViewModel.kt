package app.supergroup

import analytics.CatalogAnalyticsHandler
import address.AddressInteractor
import app.address.impl.AddressInteractorImpl
import loyalty.BasketInteractor
import app.catalog.GroupItem
import app.catalog.ItemGroup
import app.catalog.MenuItem
import app.chips.CategoryChip
import feedback.ui.model.ScrollParams
import app.menu.recommendations.RackHolder
import app.discovery.SuperGroupsInteractor
import app.discovery.SuperGroupsSource
import app.dishes.DishesProxyStore
import app.dishes.store.DishesProxyStoreImpl
import scope.CoroutineDispatchers
import app.flags.SettingsFlags
import kotlinx.coroutines.flow.MutableStateFlow as StateCell
import app.jobs.WorkHandle
import app.model.GroupKinds
import app.model.IndexedKind
import app.model.MenuGroup
import app.model.MenuInteractor
import app.coroutines4.StateStore
import app.positions.PositionUtils
import app.model.MenuCategory
import app.reducers.SelectionReducer
import app.reducers.shared.SharedReducers
import app.settings2.RemoteSettings
import app.ui.GroupMapper
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.h4_2

/**
 * State store for the super group screen. It starts in a loading-style state with no chips and no
 * groups, then fills in from the jobs launched in init.
 */
internal class SuperGroupViewModel(
  private val openParams: SuperGroupScreenParams,
  superGroupsUseCase: SuperGroupsInteractor,
  private val menuInteractor: MenuInteractor,
  private val dispatchers: CoroutineDispatchers,
  private val addressInteractor: AddressInteractor,
  private val basketInteractor: BasketInteractor,
  private val remoteSettings: RemoteSettings,
  private val dishesPagerProxyStore: DishesProxyStore,
): StateStore<SuperGroupState, ScreenEvent>(
  "SuperGroupViewModel",
  initialState = run {
    val categories = d_2.B1(*arrayOf<CategoryChip>())
    val groups = d_2.B1(*arrayOf<ItemGroup>())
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
      Hat(null, "", "", ""),
      1,
      0,
      0,
      "",
      null,
    )
  },
  otherLogics = arrayOf(
    CatalogAnalyticsHandler(openParams, (addressInteractor as AddressInteractorImpl).selectedAddress != null)
  )
) {

  private val superGroupsUseCase: SuperGroupsInteractor = superGroupsUseCase
  private val rackHolder = RackHolder()
  private val filterState: StateCell<ScrollParams?> = h4_2.a(null)
  private val pagerState: StateCell<ScrollParams?> = h4_2.a(null)
  private val itemsState: StateCell<List<MenuCategory>> = h4_2.a(emptyList())
  // Read once at construction. Later address changes do not update it, so the price-click branches
  // keep using the address present when the view model was created.
  private val hasAddress = (addressInteractor as AddressInteractorImpl).selectedAddress != null
  private var isInitialized = true
  lateinit var activeJob: WorkHandle

  // The two load jobs are launched before the reducer is applied. The scroll and address jobs are
  // launched after it.
  init {
    launch(LoadMenuJob(this, null))
    launch(LoadGroupsJob(this, null))
    updateState(ViewModelReducer(this, 1))
    launch(ScrollSelectionJob(this, null))
    launch(AddressChangeJob(this, null))
  }

  internal suspend fun addToBasket(item: MenuItem) {
    e_2.M0(item.meta.id)
    basketInteractor.addItem(item.id, 1, item.sizeId, item.modifierIds, item.source, emptyList())
  }

  // Marks the chip matching the scroll position; falls back to the first chip when none is selected.
  internal fun applyScrollSelection(chips: List<CategoryChip>, scrollParams: ScrollParams?): List<CategoryChip> {
    var result = chips
    if (scrollParams != null) {
      if (scrollParams.scrolledToTop) {
        // At the top, the selected chip is the one equal to the first category of the current
        // state, not the first element of the chips argument.
        result = result.map { it.copy(isSelected = it == getState().categories.firstOrNull()) }
      } else {
        val index = scrollParams.visibleIndex
        if (index != null) {
          // Maps the visible list index to a category key through the current positions. When the
          // index is null, selection is left as passed in.
          val key = PositionUtils.keyAt(index, 0, getState().positions)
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
      val kind = group.kind
      val id = group.id
      // Standard and remote kinds match by equality, and indexed kinds match by type. Only indexed
      // groups receive pageIndex, and any other kind throws, so a new kind needs its own branch
      // here.
      when {
        kind == GroupKinds.standard -> GroupMapper.mapStandard(group, items, extras, id)
        kind is IndexedKind -> GroupMapper.mapIndexed(group, items, extras, pageIndex, id)
        kind == GroupKinds.remote -> {
          // The remote flag is read once per remote group, not once per call.
          val enabled = SettingsFlags.isEnabled(remoteSettings)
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
        (dishesPagerProxyStore as DishesProxyStoreImpl).setRacks(itemsState.value)
        // The proxy store gets the current racks before the search action is dispatched.
        dispatch(
          OpenSearchAction(
            menuCategory = event.category,
            query = event.query,
            superGroup = getState().superGroups ?: openParams.superGroupName,
            model = openParams.hat ?: getState().hat.model,
          )
        )
      }
      is OnPriceButtonClickEvent -> {
        // With an address present, only EmptyAction is dispatched. The basket job runs only when
        // there is no address.
        if (hasAddress) {
          dispatch(EmptyAction())
        } else {
          launch(AddToBasketJob(this, event.item, event.title, null))
        }
      }
      is OnRecommendationClickEvent -> {
        (dishesPagerProxyStore as DishesProxyStoreImpl).setRacks(listOf(MenuCategory(null, null, null, event.group)))
        dispatch(OpenRecommendationAction(event.item))
      }
      is OnRecommendationPriceClickEvent -> {
        if (hasAddress) {
          dispatch(EmptyAction())
        } else {
          launch(RecommendationPriceJob(this, event, null))
        }
      }
      is OnChangeSuperGroupEvent -> {
        launch(ChangeSuperGroupJob(this, event.groupId, event.title, null))
      }
      is RetryClickEvent, is ReloadEvent -> {
        launch(ReloadJob(this, null))
      }
      is OnCategoryClickEvent -> {
        // An unknown category id yields null, and then no scroll is started.
        val index = PositionUtils.indexOf(0, event.categoryId, getState().positions)
        if (index != null) {
          launch(ScrollToCategoryJob(this, index.toInt(), true, null))
        }
      }
      is ScrollToTopEvent -> {
        dispatch(ScrollToAction(0, true))
      }
      is OnScreenResumedEvent -> {
        launch(ResumeJob(this, null))
      }
      is OnHeaderInfoClickEvent -> {
        dispatch(
          OpenInfoAction(
            getState().superGroups ?: openParams.superGroupName,
            getState().hat.model,
          )
        )
      }
      is OnSuperGroupCardClickEvent -> {
        // Does nothing unless a card is present. Closing, selection, collapse and the card job run
        // in this order.
        val card = getState().stores
        if (card != null) {
          dispatch(CloseCardAction())
          updateState(SelectionReducer(9, card))
          updateState(SharedReducers.collapse)
          launch(CardJob(this, false, true, null))
        }
      }
      is OnBackClickEvent, is OnCloseClickEvent -> Unit
      is OnScreenShownEvent -> Unit
    }
  }

}
