/*
 * Renders one of many composable bodies, chosen by an integer kind: navigation destination
 * content, pager pages, grid tabs and lazy-list rows. The three untyped fields carry whatever each
 * kind needs and are cast back inside the matching branch, so a caller must pair each kind with
 * objects of the expected types or a ClassCastException follows at composition time. The
 * two-argument operator handles kinds 0, 5 and 10 itself and forwards every other kind to the
 * LazyItemScope overload. Each branch builds callback objects from the stored view models or
 * lambdas, hands them to shared UI components, and usually adds a divider or spacer unless the row
 * is the last one.
 */
package app.navigation2

import activeorders.ActiveOrdersViewModel
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContentScope as ContentScope
import androidx.compose.foundation.layout.Column
import app.basket2.BasketViewModel
import app.basket2.DishAction
import cart.CartAction
import cart.CartRows
import cart.CartViewModel
import cartmodel.CartItem
import cartmodel.CartState
import catalog.SectionActions
import choices.ChoiceOption
import tabs.SectionTab
import common.ComponentKit
import androidx.compose.ui.unit.sp
import composeutils.DetailScreens
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal as CompositionLocalKey
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as MutableObservableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.State as ObservableState
import configuration.PagerConfig
import configuration.SharedConfig
import androidx.compose.material3.Checkbox
import app.catalog.flow.SuperGroupsOpenParams
import dishes.Dish
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import feed.FeedCell
import feed.FeedEntry
import feed.FeedHeader
import feed.FeedRow
import androidx.compose.foundation.layout.fillMaxWidth
import gallery.GalleryItem
import gallery.GalleryState
import galleryui.GalleryAction
import galleryui.GalleryCallback
import galleryui.GalleryPage
import galleryui.GalleryViewModel
import androidx.compose.foundation.layout.size
import grid.GridItemContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import history.HistoryEntry
import historyactions.HistoryActions
import historyui.HistoryViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.collections.immutable.ImmutableList as ImmutableItemList
import indexed.IndexedAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import layout.IndexedCallback
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.PagerScope as PagerItemScope
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import menu.MenuContract
import menu.MenuViewModel
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavHostController as NavigationController
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import notifications.NotificationItem
import notificationsui.NotificationAction
import notificationsui.NotificationsViewModel
import options.OptionItem
import orderitems.OrderItemPresenter
import orders.ItemContext
import app.order2.OrderItem
import androidx.paging.compose.LazyPagingItems
import app.supergroup.SuperGroupOpenParams
import sections.SectionType
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape as RoundedCorners
import androidx.compose.ui.unit.dp
import showcase.ShowcaseItem
import showcase.ShowcaseState
import styles.CardStyle
import tabs.TabEntry
import androidx.compose.ui.text.font.FontWeight
import ui.theme.ThemeColors
import ui.theme.TropicalOcean
import ui.theme.LocalThemeColors
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.compose.currentBackStackEntryAsState
import feed.FeedCard
import feed.FeedHeaderTitle
import historyui.HistoryCard
import notificationsui.NotificationRow
import registration.NavigationAction

/**
 * The meaning of data, callbacks and state changes with kind; for kind 1, for example, data is the
 * list of CartItem, callbacks is the CartViewModel and state is an observable holding CartState.
 */
class SwitchLambda(
    @JvmField val data: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) {

    /**
     * Fixes kind 12 for the feed rows; note the parameter order differs from the primary
     * constructor, so state and callbacks are swapped into their slots here.
     */
    constructor(data: ImmutableItemList<*>, state: ObservableState<*>, callbacks: SectionActions) :
        this(data, callbacks, state, 12)

    /**
     * Matches a composable lambda taking a scope and one argument; kinds 0, 5 and 10 are drawn
     * here, and any other kind requires first to be a LazyItemScope and second a Number, which
     * become the row index.
     */
    @Suppress("IncorrectFormatting", "MagicNumber", "UNCHECKED_CAST")
    @Composable
    operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Destination content: the Boolean held in state picks between the new detail screen
            // and the classic one, and both read their parameters from the navigation arguments.
            0 -> {
                // The cast only checks the receiver type; the scope value itself is not passed on.
                first as ContentScope
                val entry = second as BackStackEntry
                if ((state as ObservableState<*>).value as Boolean) {
                    val controller = data as NavigationController
                    // Arguments come from the controller's current back stack entry observed as
                    // Compose state, not from the entry parameter, so a change of current entry
                    // recomposes this branch; unreadable arguments leave the screen empty.
                    val args = SuperGroupsRoute.superGroupsParams.reader(controller.currentBackStackEntryAsState().value?.arguments) as SuperGroupsOpenParams?
                    if (args == null) {
                    } else {
                        val primaryText = args.sourceUrl
                        // The new screen is drawn only when sourceUrl is present; without it
                        // nothing renders, while the classic path below needs only the arguments.
                        if (primaryText == null) {
                        } else {
                            val longValue = args.groupMaskId
                            val secondaryText = args.groupType
                            val tertiaryText = args.superGroupTitle
                            val firstNumber = args.scrollToIndex
                            val secondNumber = args.groupId
                            val extraText = args.superGroupParentTitle
                            // Parameters are copied positionally into SuperGroupOpenParams, so
                            // field order matters; each navigation object wraps the same
                            // controller with a distinct number, and swapping two numbers swaps
                            // which callback does what.
                            DetailScreens.detailContent(
                                entry,
                                SuperGroupOpenParams(primaryText, longValue, secondaryText, tertiaryText, firstNumber, secondNumber, extraText),
                                NavigationLambda(controller, 19),
                                NavigationLambda(controller, 20),
                                NavigationAction(controller, 17),
                                NavigationLambda(controller, 21),
                                NavigationCallback(controller, 3),
                                NavigationAction(controller, 18),
                                NavigationHandler(controller, 3),
                                NavigationAction(controller, 19),
                                NavigationAction(controller, 12),
                                DetailsAction(args, controller),
                            )
                            // The bottom sheet is composed after the content on both paths, and
                            // here callbacks must be the SnackbarHostState.
                            DetailScreens.detailBottomSheet(data as NavigationController, callbacks as SnackbarHostState)
                        }
                    }
                } else {
                    val controller = data as NavigationController
                    val args = SuperGroupsRoute.superGroupsParams.reader(controller.currentBackStackEntryAsState().value?.arguments) as SuperGroupsOpenParams?
                    if (args == null) {
                    } else {
                        // The classic screen takes the arguments object directly and uses its own
                        // set of navigation numbers, which do not overlap with those of the new
                        // screen's handlers of the same type.
                        DetailScreens.classicDetailContent(
                            entry, args,
                            NavigationLambda(controller, 16),
                            NavigationLambda(controller, 17),
                            NavigationAction(controller, 13),
                            NavigationLambda(controller, 18),
                            NavigationCallback(controller, 2),
                            NavigationAction(controller, 14),
                            NavigationHandler(controller, 2),
                            NavigationAction(controller, 15),
                            NavigationAction(controller, 16),
                        )
                        DetailScreens.detailBottomSheet(data as NavigationController, callbacks as SnackbarHostState)
                    }
                }
            }
            // Pager page: second is the page index, and state holds the GalleryState that supplies
            // the page item and its related lists.
            5 -> {
                val scope = first as PagerItemScope
                val page = (second as Number).toInt()
                    val galleryState = state as ObservableState<*>
                    val items = (galleryState.value as GalleryState).items
                    val missingKey: String? = null
                    // A null item list yields a null item instead of failing; the page is still
                    // composed, with a null item.
                    val item: GalleryItem? = if (items != null) {
                        items.get(page) as GalleryItem?
                    } else {
                        null
                    }
                    // Related lists are looked up by the item's groupId and by its id; with a null
                    // item both lookups use a null key.
                    val byGroup = (galleryState.value as GalleryState).listsByGroup.get(if (item != null) item.groupId else null) as ImmutableItemList<*>?
                    val byId = (galleryState.value as GalleryState).listsById.get(if (item != null) item.id else missingKey) as ImmutableItemList<*>?
                    val enabled = (galleryState.value as GalleryState).enabled
                    val mode = (galleryState.value as GalleryState).mode
                    // Both the open action and the gallery callback wrap the same view model, with
                    // numbers 0 and 1 telling them apart.
                    val viewModel = data as GalleryViewModel
                    val openAction = GalleryAction(0, viewModel)
                    GalleryPage(
                        scope, item, callbacks as PagerConfig, byGroup, byId, enabled, mode,
                        GalleryCallback(viewModel, 1), openAction
                    )
            }
            // Grid tab: second is the tab index into data, callbacks is the currently selected
            // SectionType and state is the selection lambda.
            10 -> {
                val scope = first as GridItemScope
                val index = (second as Number).toInt()
                    val item = (data as List<*>)[index]
                    val tab = item as TabEntry
                    val labelId = tab.labelId
                    val selectedType = callbacks as SectionType
                    // Selection uses reference equality, so the selected type must be the very
                    // instance held by the tab.
                    val selected = tab.type === selectedType
                    val onSelect = state as (Any?) -> Unit
                    // Remembered against tab and onSelect, so the click action is rebuilt only
                    // when either changes; the cast below assumes BoundAction is a no-argument
                    // function.
                    val remembered = remember(tab, onSelect) {
                        BoundAction(26, tab, onSelect)
                    }
                    val onClick = remembered as () -> Unit
                    SectionTab(scope, labelId, selected, onClick)
            }
            else -> invoke(
                first as LazyItemScope,
                (second as Number).toInt(),
            )
        }
        // Every branch yields Unit, so callers get no result back.
        return Unit
    }

    /**
     * Draws row number index of a lazy list; any kind not listed here, such as one above 12, falls
     * to the showcase branch at the end.
     */
    @Suppress("IncorrectFormatting", "MagicNumber", "UNCHECKED_CAST")
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val zero: Int = 0
        // Shared by the column layouts of kinds 2 and 7.
        val centerAlignment = ComponentKit.columnAlignment
        val modifier: Modifier = Modifier
        when (kind) {
            // Cart row: two CartAction objects on the same view model, numbered 0 and 1, give the
            // row its two callbacks.
            1 -> {
                val item = (data as List<*>)[index] as CartItem
                val viewModel = callbacks as CartViewModel
                CartRows.cartRow(
                    scope, item, CartAction(viewModel, 0), CartAction(viewModel, 1)
                )
                // The divider goes under every row but the last, counted from CartState's items
                // rather than from data; with three items lastIndex is 2, so rows 0 and 1 get
                // dividers.
                if (index < ((state as ObservableState<*>).value as CartState).items.lastIndex) {
                    val colors = LocalThemeColors.current as ThemeColors
                    val color = colors.outline()
                    HorizontalDivider(modifier.padding(horizontal = 20f.dp), 1f.dp, color)
                }
                return
            }
            // Basket order item, wrapped in a column with a 10dp spacer above and below.
            2 -> {
                val item = (data as List<*>)[index]
                val orderItem = item as OrderItem
                Column(modifier, Arrangement.Top, centerAlignment) {
                val spacing = 10f
                Spacer(modifier.height(spacing.dp))
                val presenter = callbacks as OrderItemPresenter
                val context = ItemContext.BASKET
                // Number 4 binds the basket view model to this order item; the presenter itself is
                // not passed, and itemRow is called on the class with the BASKET context.
                val action = BoundAction(state as BasketViewModel, 4, orderItem)
                presenter.javaClass
                OrderItemPresenter.itemRow(null, null, action, context, orderItem)
                Spacer(modifier.height(spacing.dp))
                }
                return
            }
            // Dish row: callbacks must be a MenuViewModel whose config is a SharedConfig, and
            // state is the basket view model that backs every action.
            3 -> {
                val dish = (data as List<*>)[index] as Dish
                (((callbacks as MenuContract) as MenuViewModel).config as SharedConfig).javaClass
                val image = dish.image
                // Each number is passed only when its show flag is set, otherwise null; the same
                // applies to the second number.
                val firstNumber: Int? = if (dish.showFirstNumber) dish.firstNumber else null
                val title = dish.title
                val secondNumber: Int? = if (dish.showSecondNumber) dish.secondNumber else null
                val note = dish.note
                val highlighted = dish.highlighted
                val subtitle = dish.subtitle
                // A disabled dish gets no open action, while add (1) and remove (2) are always
                // created; 0 opens the dish.
                val openDish: DishAction? = if (dish.disabled) null else DishAction(state as BasketViewModel, dish, 0)
                val basket = state as BasketViewModel
                val addDish = DishAction(basket, dish, 1)
                val removeDish = DishAction(basket, dish, 2)
                // Arguments are positional; the false and null near the end are fixed for every
                // dish.
                DishCard.dishCard(
                    image, title, addDish, removeDish, openDish, highlighted, subtitle, firstNumber, secondNumber,
                    dish.primaryInfo, dish.secondaryInfo, false, null, note
                )
                // The same 20dp value serves as top and horizontal padding for the divider below
                // the card.
                val topPadding = 20f
                val horizontalPadding = topPadding
                val dividerModifier = modifier.padding(top = topPadding.dp)
                    .padding(horizontal = horizontalPadding.dp)
                val colors = LocalThemeColors.current as ThemeColors
                HorizontalDivider(dividerModifier, color = colors.outline())
                return
            }
            // Gallery indicator: callbacks holds the selected item and state a mutable number used
            // as the indicator's size in dp.
            4 -> {
                val item = (data as List<*>)[index] as GalleryItem
                val sizeState: ObservableState<*> = state as MutableObservableState<*>
                // The state's number is converted to dp, so a value of 24 gives 24.dp.
                val sized = modifier.size((sizeState.value as Number).toFloat().dp)
                val corner = CornerSize(10)
                // The bar is fully coloured when this item equals the selected item by equals,
                // otherwise drawn at 25 percent alpha.
                Box(
                    sized.clip(RoundedCorners(corner, corner, corner, corner))
                        .background(
                            if ((callbacks as GalleryItem?) == item) TropicalOcean else TropicalOcean.copy(alpha = 0.25f)
                        )
                        .height(3f.dp)
                )
                return
            }
            // Option row: callbacks is the selection lambda and state is the full option list,
            // used only to find the last row.
            6 -> {
                val item = (data as List<*>)[index]
                val option = item as OptionItem
                val fill: Modifier = Modifier.fillMaxWidth()
                val onSelect = callbacks as (Any?) -> Unit
                // Remembered against option and onSelect; number 7 binds this option to the lambda
                // so a click passes the option on.
                val remembered = remember(option, onSelect) {
                    BoundAction(7, option, onSelect)
                }
                val onClick = remembered as () -> Unit
                val rowModifier = fill.clickable(onClick = onClick)
                    .padding(horizontal = 28f.dp, vertical = 20f.dp)
                val label = option.label
                val colorsLocal: CompositionLocalKey<*> = LocalThemeColors
                val colors = colorsLocal.current as ThemeColors
                // Positional Text arguments: 16sp is the font size and the trailing 22sp is the
                // line height.
                Text(
                    label, rowModifier, colors.onSurface(), 16.sp, null, null, null, TextUnit.Unspecified, null, null,
                    22.sp
                )
                // A 1dp outline line separates rows; with four options, rows 0 to 2 get one and
                // row 3 does not.
                if (index != (state as ImmutableItemList<*>).size - 1) {
                    val lineModifier = modifier.height(1f.dp).fillMaxWidth()
                    val lineColors = colorsLocal.current as ThemeColors
                    Spacer(lineModifier.background(lineColors.outline()))
                }
                return
            }
            // Active order item: same layout as the basket row, but with the ACTIVE_ORDER context
            // and number 19 binding the active orders view model.
            7 -> {
                val item = (data as List<*>)[index]
                val orderItem = item as OrderItem
                Column(modifier, Arrangement.Top, centerAlignment) {
                val spacing = 10f
                Spacer(modifier.height(spacing.dp))
                val context = ItemContext.ACTIVE_ORDER
                val presenter = callbacks as OrderItemPresenter
                val action = BoundAction(state as ActiveOrdersViewModel, 19, orderItem)
                presenter.javaClass
                OrderItemPresenter.itemRow(null, null, action, context, orderItem)
                Spacer(modifier.height(spacing.dp))
                }
                return
            }
            // Indexing LazyPagingItems can start loading more pages and yields null for
            // placeholders; nothing is drawn for a null entry.
            8 -> {
                val entry = (data as LazyPagingItems<*>)[index] as HistoryEntry?
                if (entry != null) {
                    val viewModel = callbacks as HistoryViewModel
                    val actions = state as HistoryActions
                    // Number 20 binds the history actions to this entry; the card uses the
                    // standard style.
                    val action = BoundAction(actions, 20, entry)
                    val style = CardStyle.standard
                    (viewModel.config as SharedConfig).javaClass
                    HistoryCard(entry, action, style, ComponentKit())
                }
                return
            }
            // Notification row: state is the view model behind both actions (0 and 1), and
            // callbacks is the list used to detect the last row.
            9 -> {
                val notification = (data as List<*>)[index] as NotificationItem
                val viewModel = state as NotificationsViewModel
                NotificationRow(
                    notification,
                    NotificationAction(viewModel, notification, 0),
                    NotificationAction(viewModel, notification, 1),
                )
                // Rows before the last get an inset divider; the last instead gets a spacer as
                // tall as the navigation bar's bottom inset, so it can scroll clear of the system
                // bar.
                if (index < (callbacks as ImmutableItemList<*>).lastIndex) {
                    HorizontalDivider(
                        Modifier.fillMaxWidth().padding(horizontal = 25f.dp)
                    )
                } else {
                    val insets = WindowInsets.navigationBars
                    Spacer(
                        modifier.height(
                            insets.asPaddingValues().calculateBottomPadding()
                        )
                    )
                }
                return
            }
            // Single-choice row: callbacks is the selection lambda and state a mutable number
            // holding the chosen index.
            11 -> {
                val item = (data as List<*>)[index]
                val option = item as ChoiceOption
                val fill: Modifier = Modifier.fillMaxWidth()
                val onSelect = callbacks as (Any?) -> Unit
                // Keyed by index rather than option, so both the row click and the checkbox report
                // the position through number 2.
                val remembered = remember(index, onSelect) {
                    IndexedAction(index, 2, onSelect)
                }
                val onClick = remembered as () -> Unit
                val rowModifier = fill.clickable(onClick = onClick)
                val arrangement = Arrangement.SpaceBetween
                Row(rowModifier, arrangement, ComponentKit.rowAlignment) {
                val startPadding = 20f
                val padding = 10f
                // Padding is 20dp at the start and 10dp on the top, end and bottom; the checkbox
                // mirrors this, with 20dp at the end.
                val textModifier = modifier.padding(startPadding.dp, padding.dp, padding.dp, padding.dp)
                val title = option.title
                val fontSize = 16.sp
                val weight = FontWeight.Medium
                val colors = LocalThemeColors.current as ThemeColors
                Text(
                    title, textModifier, colors.onSurface(), fontSize, null, weight
                )
                val checkModifier = modifier.padding(top = padding.dp, end = startPadding.dp, bottom = padding.dp)
                // Checked only when the stored index equals this row's index; a stored 2 checks
                // the third row.
                val checked = ((state as MutableObservableState<*>).value as Number).toInt() == index
                val rememberedChange = remember(index, onSelect) {
                    IndexedCallback(index, 2, onSelect)
                }
                val onCheckedChange = rememberedChange as (Any?) -> Unit
                Checkbox(checked, onCheckedChange, checkModifier, true)
                }
                return
            }
            // Feed entry: a FeedRow draws its cells side by side, a FeedHeader draws a title, and
            // any other entry draws nothing.
            12 -> {
                val entry = (data as List<*>)[index] as FeedEntry
                if (entry is FeedRow) {
                    Row(modifier, Arrangement.Start, ComponentKit.rowAlignment) {
                    val rowScope = this
                    val row = entry
                    // Every cell gets weight 1, so the cells share the row width equally.
                    for (cell in row.cells as Iterable<FeedCell>) {
                        val cellModifier = modifier.weight(1.0f, true)
                        FeedCard(
                            cell.imageUrl, cell.name, cell.label, null, null,
                            {
                                // Each cell's content slot builds a GridItemContent with number 14
                                // from the shared state and section actions, and invokes it at
                                // once.
                                GridItemContent(cell, state as ObservableState<*>, callbacks as SectionActions, 14)()
                            },
                            cellModifier
                        )
                    }
                    // A single cell keeps half the row width by filling the rest with a spacer
                    if (row.cells.size == 1) {
                        Spacer(modifier.weight(1.0f, true))
                    }
                    }
                    // Only row entries get this divider, 16dp below the row; headers have none.
                    val dividerModifier = modifier.padding(top = 16f.dp)
                    val colors = LocalThemeColors.current as ThemeColors
                    HorizontalDivider(dividerModifier, color = colors.outline())
                } else if (entry is FeedHeader) {
                    FeedHeaderTitle(entry.title)
                } else {
                }
                return
            }
            else -> {
                val item = (data as List<*>)[index] as ShowcaseItem
                val kit = callbacks as ComponentKit
                val image = item.image
                val title = item.title
                kit.javaClass
                // Only image, title and subtitle come from the item; the other arguments are
                // fixed.
                DetailScreens.imageTitleItem(image, title, null, null, item.subtitle, null, 0.0f)
                // The divider follows every item except one equal to the state's last item.
                if ((state as ShowcaseState).items.last() != item) {
                    val dividerModifier = modifier.padding(horizontal = 20f.dp)
                    val colors = LocalThemeColors.current as ThemeColors
                    HorizontalDivider(dividerModifier, color = colors.outline())
                }
                return
            }
        }
    }
}
