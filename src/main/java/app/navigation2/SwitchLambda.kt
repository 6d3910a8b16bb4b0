package app.navigation2

import activeorders.ActiveOrdersViewModel
import androidx.compose.foundation.layout.FillElement
import androidx.compose.animation.AnimatedContentScope as ContentScope
import animation.LayoutHelpers
import app.basket2.BasketViewModel
import app.basket2.DishAction
import cart.CartAction
import cart.CartRows
import cart.CartViewModel
import cartmodel.CartItem
import cartmodel.CartState
import catalog.SectionActions
import choices.ChoiceOption
import com.google.android.gms.internal.measurement.m4_2
import common.ComponentKit
import compose.ComposeUtils
import composeutils.DetailScreens
import composeutils.Updaters
import composition.ComposerImplementation
import cachesync.CompositionLocalKey
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as MutableObservableState
import androidx.compose.runtime.Applier as NodeApplier
import androidx.compose.runtime.State as ObservableState
import configuration.PagerConfig
import configuration.SharedConfig
import controls.Checkboxes
import details.DetailsArgs
import dishes.Dish
import dividers.Dividers
import errors.ComposeErrors
import extensions.CollectionExtensions
import extensions.ListExtensions
import feed.FeedCell
import feed.FeedEntry
import feed.FeedHeader
import feed.FeedRow
import kotlin.jvm.functions.Function4 as QuadFunction
import gallery.GalleryItem
import gallery.GalleryState
import galleryui.GalleryAction
import galleryui.GalleryCallback
import galleryui.GalleryLocals
import galleryui.GalleryViewModel
import graphics.ColorUtils
import grid.GridItemContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import history.HistoryEntry
import historyactions.HistoryActions
import historyui.HistoryViewModel
import app.analytics2.Slots
import kotlinx.collections.immutable.ImmutableList as ImmutableItemList
import indexed.IndexedAction
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.IndexedCallback
import layout.InsetsHolder
import androidx.compose.foundation.pager.PagerScope as PagerItemScope
import layout.RowPolicies
import layout.WeightedRowScope
import material.BottomSheetHost
import material.Texts
import menu.MenuContract
import menu.MenuViewModel
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavHostController as NavigationController
import node.NodeOps
import node.UiNode
import notifications.NotificationItem
import notificationsui.NotificationAction
import notificationsui.NotificationsViewModel
import options.OptionItem
import orderitems.OrderItemPresenter
import orders.ItemContext
import orders.OrderItem
import paging.PagedItems
import presentation.DetailsModel
import sections.SectionType
import androidx.compose.foundation.shape.CornerSize as CornerRadius
import androidx.compose.foundation.shape.RoundedCornerShape as RoundedCorners
import shapes.Shapes
import showcase.ShowcaseItem
import showcase.ShowcaseState
import styles.CardStyle
import tabs.TabEntry
import text.FontWeights
import theme.AppColors
import theme.Palette
import theme.ThemeLocals
import ui.EmptyModifier
import unnamed.ComposeSupport
import java.util.WeakHashMap
import kotlin.jvm.internal.Lambda

/**
 * One four-argument composable lambda serves many lists and screens. kind selects the body, and
 * data, callbacks and state are cast to whatever that body expects. A kind paired with the wrong
 * objects throws ClassCastException on first invocation.
 */
class SwitchLambda(
    @JvmField val data: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(4), QuadFunction {

    /**
     * Fixes kind 12 and passes state and callbacks in the primary constructor's order, which
     * differs from this constructor's parameter order.
     */
    constructor(data: ImmutableItemList<*>, state: ObservableState<*>, callbacks: SectionActions) :
        this(data, callbacks, state, 12)

    @Suppress("IncorrectFormatting", "MagicNumber", "UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // Kinds 0, 5 and 10 are handled here with untyped arguments. Every other kind is forwarded
        // to the typed overload below.
        when (kind) {
            0 -> {
                first as ContentScope
                val entry = second as BackStackEntry
                val composer = third as CompositionState
                (fourth as Number).toInt()
                // The Boolean in state picks between the two detail layouts. Each branch opens its
                // own group key, so switching layouts does not reuse the other branch's slots.
                if ((state as ObservableState<*>).value as Boolean) {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-928766299)
                    val controller = data as NavigationController
                    val args = com.bumptech.glide.e_2.k0(controller, NavigationKeys.detailsKey, impl) as DetailsArgs?
                    if (args == null) {
                        // Every path must close the replaceable group opened above, including the
                        // early outs for missing arguments.
                        impl.endGroup(false)
                    } else {
                        val primaryText = args.primaryText
                        // Without a primary text nothing is drawn, and the bottom sheet is not
                        // composed either.
                        if (primaryText == null) {
                            impl.endGroup(false)
                        } else {
                            val longValue = args.longValue
                            val secondaryText = args.secondaryText
                            val tertiaryText = args.tertiaryText
                            val firstNumber = args.firstNumber
                            val secondNumber = args.secondNumber
                            val extraText = args.extraText
                            DetailScreens.detailContent(
                                entry,
                                DetailsModel(primaryText, longValue, secondaryText, tertiaryText, firstNumber, secondNumber, extraText),
                                androidx.navigation.compose.q_2(controller, 19),
                                androidx.navigation.compose.q_2(controller, 20),
                                NavigationAction(controller, 17),
                                androidx.navigation.compose.q_2(controller, 21),
                                NavigationCallback(controller, 3),
                                NavigationAction(controller, 18),
                                NavigationHandler(controller, 3),
                                NavigationAction(controller, 19),
                                NavigationAction(controller, 12),
                                DetailsAction(args, controller),
                                impl, 8, 0
                            )
                            impl.endGroup(false)
                            // The bottom sheet is composed after the group closes, so it sits
                            // outside the branch group. It is only reached when details were
                            // drawn.
                            com.bumptech.glide.d_2.k(data as NavigationController, callbacks as BottomSheetHost, composer, 72)
                        }
                    }
                } else {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-928761383)
                    val controller = data as NavigationController
                    val args = com.bumptech.glide.e_2.k0(controller, NavigationKeys.detailsKey, impl) as DetailsArgs?
                    if (args == null) {
                        // With nothing stored under the details key, this layout draws nothing and
                        // skips the bottom sheet.
                        impl.endGroup(false)
                    } else {
                        com.bumptech.glide.d_2.s(
                            entry, args,
                            androidx.navigation.compose.q_2(controller, 16),
                            androidx.navigation.compose.q_2(controller, 17),
                            NavigationAction(controller, 13),
                            androidx.navigation.compose.q_2(controller, 18),
                            NavigationCallback(controller, 2),
                            NavigationAction(controller, 14),
                            NavigationHandler(controller, 2),
                            NavigationAction(controller, 15),
                            NavigationAction(controller, 16),
                            impl, 8, 0
                        )
                        impl.endGroup(false)
                        com.bumptech.glide.d_2.k(data as NavigationController, callbacks as BottomSheetHost, composer, 72)
                    }
                }
            }
            5 -> {
                val scope = first as PagerItemScope
                val page = (second as Number).toInt()
                val composer = third as CompositionState
                val changed = (fourth as Number).toInt()
                // Bits 0xe carry scope's state. When the caller left them 0, they are filled from
                // changed(scope): 2 when it equals the last composition, 4 when it differs. Bits
                // the caller already set are kept unchanged.
                var dirty: Int = if ((changed and 0xe) == 0) {
                    (if (!(composer as ComposerImplementation).changed(scope)) 2 else 4) or changed
                } else {
                    changed
                }
                // Same for the page index in bits 0x70: 16 when equal to last time, 32 when
                // changed.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImplementation).changedInt(page)) 32 else 16)
                }
                // 146 is 2 + 16 + 128: scope unchanged, index unchanged, plus the 128 bit. Neither
                // check above sets 128, so it can only come from the caller's changed. For
                // example, changed = 128 with scope and page equal to last time gives 128 + 2 + 16
                // = 146, and the page is skipped. Any changed argument puts 4 or 32 in place of 2
                // or 16, and the body runs.
                if ((dirty and 0x2db) == 146 && (composer as ComposerImplementation).shouldSkip()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    val galleryState = state as ObservableState<*>
                    val items = com.bumptech.glide.e_2.D(galleryState).items
                    val missingKey: String? = null
                    val item: GalleryItem? = if (items != null) {
                        items.get(page) as GalleryItem?
                    } else {
                        null
                    }
                    // When items is null, item is null and both maps are queried with a null key.
                    val byGroup = (galleryState.value as GalleryState).listsByGroup.get(if (item != null) item.groupId else null) as ImmutableItemList<*>?
                    val byId = (galleryState.value as GalleryState).listsById.get(if (item != null) item.id else missingKey) as ImmutableItemList<*>?
                    val enabled = (galleryState.value as GalleryState).enabled
                    val mode = (galleryState.value as GalleryState).mode
                    val viewModel = data as GalleryViewModel
                    val openAction = GalleryAction(0, viewModel)
                    // Only scope's bits are forwarded from dirty; the rest of the flag word is
                    // fixed.
                    com.bumptech.glide.e_2.n(
                        scope, item, callbacks as PagerConfig, byGroup, byId, enabled, mode,
                        GalleryCallback(viewModel, 1), openAction, composer,
                        0x200200 or (dirty and 0xe) or 0
                    )
                }
            }
            10 -> {
                val scope = first as GridItemScope
                val index = (second as Number).toInt()
                val composer = third as CompositionState
                val changed = (fourth as Number).toInt()
                var dirty: Int = if ((changed and 0xe) == 0) {
                    (if (!(composer as ComposerImplementation).changed(scope)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImplementation).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && (composer as ComposerImplementation).shouldSkip()) {
                    (composer as ComposerImplementation).skipToGroupEnd()
                } else {
                    // index must be within data, or the lookup throws.
                    val item = (data as List<*>)[index]
                    val flags = (dirty and 0x70) or (dirty and 0xe)
                    val tab = item as TabEntry
                    val labelId = tab.labelId
                    val selectedType = callbacks as SectionType
                    // The selected tab is found by identity of type, not by equals.
                    val selected = tab.type === selectedType
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(1181890871)
                    val onSelect = state as (Any?) -> Unit
                    val instanceChanged = impl.changedInstance(onSelect)
                    // flags keeps only bits 1 to 6, so flags and 0x380 is always 0. Then 0 xor
                    // 0x180 is 384, above 256, and flags and 0x180 is 0. The test therefore
                    // reduces to impl.changed(tab) or a new onSelect instance.
                    val invalid = (if ((((flags and 0x380) xor 0x180) <= 256 || !impl.changed(tab)) && (flags and 0x180) != 256) false else true) or
                        instanceChanged
                    var remembered = impl.rememberedValue()
                    // The lambda is also built on first composition, when the slot still holds the
                    // empty marker.
                    if (invalid || remembered === Slots.empty) {
                        remembered = BoundAction(26, tab, onSelect)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endGroup(false)
                    m4_2.Z(scope, labelId, selected, onClick, impl, flags and 0xe)
                }
            }
            else -> invoke(
                first as androidx.compose.foundation.lazy.a_2,
                (second as Number).toInt(),
                third as CompositionState,
                (fourth as Number).toInt()
            )
        }
        // Every branch ends here or returns Unit from the overload; callers never get a result.
        return Unit
    }

    @Suppress("IncorrectFormatting", "MagicNumber", "UNCHECKED_CAST")
    fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: CompositionState, changed: Int) {
        val zero: Int = 0
        val centerAlignment = ComponentKit.columnAlignment
        val modifier = EmptyModifier.instance
        when (kind) {
            1 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if (!(composer as ComposerImplementation).changed(scope)) 2 else 4)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32)
                }
                // Skipping needs both tests: the flags must equal 146 and the composer must allow
                // skipping. Otherwise the row is rebuilt.
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index] as CartItem
                val viewModel = callbacks as CartViewModel
                // Only scope's change bits from dirty reach cartRow, combined with the fixed 0x40.
                CartRows.cartRow(
                    scope, item, CartAction(viewModel, 0), CartAction(viewModel, 1), composer,
                    (((dirty and 0x70) or (dirty and 0xe)) and 0xe) or 0x40
                )
                // Every row except the last gets a divider. The last index is taken from the
                // state's items, not from data, so both must hold the same rows.
                if (index < ListExtensions.lastIndex(((state as ObservableState<*>).value as CartState).items)) {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(1009051187)
                    val colors = impl.consume(ThemeLocals.localColors) as AppColors
                    impl.endGroup(false)
                    val color = colors.outline()
                    Dividers.divider(androidx.compose.foundation.layout.a_2.y(modifier, 20f, 0.0f, 2), color, 1f, 0.0f, composer, 390, 8)
                }
                return
            }
            2 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index]
                val scopeFlags = dirty and 0xe
                val orderItem = item as OrderItem
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                UiNode.companion.javaClass
                val factory = NodeOps.factory
                val content = androidx.compose.ui.layout.a_2.i(modifier)
                // Nodes are only built through a NodeApplier. Any other applier ends composition
                // with an exception instead of creating a node it cannot attach.
                if (impl.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                // A node is created only while inserting. On recomposition the existing node is
                // reused, and only its measure policy, locals and key hash are updated.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.update(impl, policy, NodeOps.setMeasurePolicy)
                Updaters.update(impl, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only when the node is new or the stored hash differs, so
                // unchanged nodes are left alone.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(impl, content, impl, zero, 2058660585)
                val spacing = 10f
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), impl)
                val presenter = callbacks as OrderItemPresenter
                val context = ItemContext.BASKET
                val action = BoundAction(state as BasketViewModel, 4, orderItem)
                presenter.javaClass
                OrderItemPresenter.itemRow(((scopeFlags shl 3) and 0x380) or 0x40c36, impl, null, null, action, context, orderItem)
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), impl)
                // These four ends must mirror the four starts above, in reverse order. Dropping or
                // reordering one leaves the composer's groups unbalanced for everything composed
                // after this row.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
                return
            }
            3 -> {
                val dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32) else dirty) and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val dish = (data as List<*>)[index] as Dish
                (((callbacks as MenuContract) as MenuViewModel).config as SharedConfig).javaClass
                val image = dish.image
                // Each number is passed only when its show flag is set; otherwise the card
                // receives null.
                val firstNumber: Int? = if (dish.showFirstNumber) dish.firstNumber else null
                val title = dish.title
                val secondNumber: Int? = if (dish.showSecondNumber) dish.secondNumber else null
                val note = dish.note
                val highlighted = dish.highlighted
                val subtitle = dish.subtitle
                // Disabled dishes get no open action, while add and remove stay bound.
                val openDish: DishAction? = if (dish.disabled) null else DishAction(state as BasketViewModel, dish, 0)
                val basket = state as BasketViewModel
                val addDish = DishAction(basket, dish, 1)
                val removeDish = DishAction(basket, dish, 2)
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(787898762)
                DishCard.dishCard(
                    image, title, addDish, removeDish, openDish, highlighted, subtitle, firstNumber, secondNumber,
                    dish.primaryInfo, dish.secondaryInfo, false, null, note, impl, 8, 0, 6144
                )
                impl.endGroup(false)
                val topPadding = 20f
                val horizontalPadding = topPadding
                val dividerModifier = androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.a_2.A(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    horizontalPadding, 0.0f, 2
                )
                impl.startReplaceableGroup(1009051187)
                val colors = impl.consume(ThemeLocals.localColors) as AppColors
                impl.endGroup(false)
                Dividers.divider(dividerModifier, colors.outline(), 0.0f, 0.0f, composer, 6, 12)
                return
            }
            4 -> {
                val dirty: Int = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImplementation).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32) else dirty) and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index] as GalleryItem
                val sizeState: ObservableState<*> = state as MutableObservableState<*>
                val localConfig: CompositionLocalKey = GalleryLocals.localConfig
                // The size is read from the mutable state on every composition, so the box follows
                // changes to that value.
                val sized = androidx.compose.foundation.layout.f_2.r(modifier, (sizeState.value as Number).toFloat())
                val corner = CornerRadius(10)
                val shape = Shapes.defaultShape
                BoxLayouts.box(
                    androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.ui.draw.a_2.b(sized, RoundedCorners(corner, corner, corner, corner)),
                            if ((callbacks as GalleryItem?) == item) Palette.accent else ColorUtils.withAlpha(Palette.accent, 0.25f)
                        ),
                        3f
                    ),
                    composer, 0
                )
                return
            }
            6 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index]
                val flags = (dirty and 0x70) or (dirty and 0xe)
                val option = item as OptionItem
                val fill: FillElement = androidx.compose.foundation.layout.f_2.a
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(1808218807)
                val onSelect = callbacks as (Any?) -> Unit
                val instanceChanged = impl.changedInstance(onSelect)
                // Same reduction as for tabs: flags and 0x380 is 0, so the click lambda is rebuilt
                // only when option reports changed or onSelect is a different instance.
                val invalid = ((((flags and 0x380) xor 0x180) > 256 && impl.changed(option)) || (flags and 0x180) == 256) or
                    instanceChanged
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Slots.empty) {
                    remembered = BoundAction(7, option, onSelect)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endGroup(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.a_2.j(fill, false, onClick, 7), 28f, 20f
                )
                val label = option.label
                impl.startReplaceableGroup(1009051187)
                val colorsLocal: CompositionLocalKey = ThemeLocals.localColors
                val colors = impl.consume(colorsLocal) as AppColors
                impl.endGroup(false)
                Texts.text(
                    label, rowModifier, colors.onSurface(), ComposeUtils.sp(16), null, null, null, 0L, null, null,
                    ComposeUtils.sp(22), 0, false, 0, 0, null, null, impl, 3072, 6, 130032
                )
                // No line under the last option. The count comes from state, which must have the
                // same size as data.
                if (index != (state as ImmutableItemList<*>).size - 1) {
                    val lineModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.g(modifier, 1f))
                    impl.startReplaceableGroup(1009051187)
                    val lineColors = impl.consume(colorsLocal) as AppColors
                    impl.endGroup(false)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.e(lineModifier, lineColors.outline()), impl)
                }
                return
            }
            7 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImplementation).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index]
                val scopeFlags = dirty and 0xe
                val orderItem = item as OrderItem
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                UiNode.companion.javaClass
                val factory = NodeOps.factory
                val content = androidx.compose.ui.layout.a_2.i(modifier)
                if (impl.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.update(impl, policy, NodeOps.setMeasurePolicy)
                Updaters.update(impl, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(impl, content, impl, zero, 2058660585)
                val spacing = 10f
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), impl)
                val context = ItemContext.ACTIVE_ORDER
                val presenter = callbacks as OrderItemPresenter
                val action = BoundAction(state as ActiveOrdersViewModel, 19, orderItem)
                presenter.javaClass
                OrderItemPresenter.itemRow(((scopeFlags shl 3) and 0x380) or 0x40c36, impl, null, null, action, context, orderItem)
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), impl)
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
                return
            }
            8 -> {
                // Only the index bits and the caller's bits are checked. 0x2d1 leaves out scope's
                // bits, so 144 is 16 + 128 and scope is never compared.
                if (((if ((changed and 0x70) == 0) changed or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32) else changed) and 0x2d1) == 144) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A null entry at this index renders nothing.
                val entry = (data as PagedItems<*>).itemAt(index) as HistoryEntry?
                if (entry != null) {
                    val viewModel = callbacks as HistoryViewModel
                    val actions = state as HistoryActions
                    val action = BoundAction(actions, 20, entry)
                    val style = CardStyle.standard
                    (viewModel.config as SharedConfig).javaClass
                    // The standard card style is used for every history entry.
                    com.bumptech.glide.d_2.J(entry, action, style, ComponentKit(), composer, 4488)
                }
                return
            }
            9 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val notification = (data as List<*>)[index] as NotificationItem
                val viewModel = state as NotificationsViewModel
                androidx.camera.extensions.internal.sessionprocessor.d_2.l(
                    notification,
                    NotificationAction(viewModel, notification, 0),
                    NotificationAction(viewModel, notification, 1),
                    composer,
                    (((dirty and 0x70) or (dirty and 0xe)) shr 6) and 0xe
                )
                // Every notification except the last gets a divider. The last one instead gets a
                // spacer sized from the window insets, so the list end clears them.
                if (index < ListExtensions.lastIndex(callbacks as ImmutableItemList<*>)) {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-1591494051)
                    Dividers.divider(
                        androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.f_2.a, 25f, 0.0f, 2),
                        0L, 0.0f, 0.0f, impl, 6, 14
                    )
                    impl.endGroup(false)
                } else {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-1591493841)
                    // The insets read is wrapped in its own group nested inside the branch group.
                    // Both must be closed before returning.
                    impl.startReplaceableGroup(1596175702)
                    val cache: WeakHashMap<*, *> = InsetsHolder.cache
                    val insets = androidx.compose.foundation.layout.e_2.c(impl)
                    impl.endGroup(false)
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.g(
                            modifier,
                            androidx.compose.foundation.layout.a_2.g(insets.insets, impl).a()
                        ),
                        impl
                    )
                    impl.endGroup(false)
                }
                return
            }
            11 -> {
                var dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImplementation).changedInt(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (data as List<*>)[index]
                val flags = (dirty and 0x70) or (dirty and 0xe)
                val option = item as ChoiceOption
                val fill: FillElement = androidx.compose.foundation.layout.f_2.a
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-568564868)
                val onSelect = callbacks as (Any?) -> Unit
                val instanceChanged = impl.changedInstance(onSelect)
                // An unchanged index contributes 16, and 16 xor 48 is 32, so no rebuild. A changed
                // index contributes 32, which makes flags and 0x30 equal 32 and forces a new
                // callback. Only other index bits (result above 32) fall back to changedInt. The
                // checkbox memo below reuses this value.
                val indexBits = (flags and 0x70) xor 0x30
                val invalid = instanceChanged or ((indexBits > 32 && impl.changedInt(index)) || (flags and 0x30) == 32)
                var remembered = impl.rememberedValue()
                val empty = Slots.empty
                if (invalid || remembered === empty) {
                    // The remembered lambda captures index. A changed index must therefore rebuild
                    // it, or clicks would report the old row.
                    remembered = IndexedAction(index, 2, onSelect)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endGroup(false)
                val rowModifier = m4_2.m1(fill, false, onClick, 3)
                val arrangement = Arrangements.spaceBetween
                impl.startReplaceableGroup(693286680)
                val policy = RowPolicies.rowPolicy(arrangement, ComponentKit.rowAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                UiNode.companion.javaClass
                val factory = NodeOps.factory
                val content = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (impl.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.update(impl, policy, NodeOps.setMeasurePolicy)
                Updaters.update(impl, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(impl, content, impl, zero, 2058660585)
                val startPadding = 20f
                val padding = 10f
                val textModifier = androidx.compose.foundation.layout.a_2.z(modifier, startPadding, padding, padding, padding)
                val title = option.title
                val fontSize = ComposeUtils.sp(16)
                val weight = FontWeights.medium
                impl.startReplaceableGroup(1009051187)
                val colors = impl.consume(ThemeLocals.localColors) as AppColors
                impl.endGroup(false)
                Texts.text(
                    title, textModifier, colors.onSurface(), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, impl, 199680, 0, 131024
                )
                val checkModifier = androidx.compose.foundation.layout.a_2.A(modifier, 0.0f, padding, startPadding, padding, 1)
                // A row is checked when the state's Int equals its index, so at most one row is
                // checked at a time.
                val checked = ((state as MutableObservableState<*>).value as Number).toInt() == index
                // This group key differs from the click memo's, so the click and checkbox lambdas
                // get separate slots while sharing one invalidation rule.
                impl.startReplaceableGroup(677178878)
                val instanceChangedAgain = impl.changedInstance(onSelect)
                val invalidAgain = ((indexBits > 32 && impl.changedInt(index)) || (flags and 0x30) == 32) or instanceChangedAgain
                var rememberedChange = impl.rememberedValue()
                if (invalidAgain || rememberedChange === empty) {
                    rememberedChange = IndexedCallback(index, 2, onSelect)
                    impl.updateRememberedValue(rememberedChange)
                }
                val onCheckedChange = rememberedChange as (Any?) -> Unit
                impl.endGroup(false)
                Checkboxes.checkbox(checkModifier, 0.0f, 0L, 0L, 0L, checked, true, onCheckedChange, impl, 1572864, 30)
                // Closes the row's content, node and groups in reverse order of opening.
                ComposeSupport.endGroups(impl, false, true, false, false)
                return
            }
            12 -> {
                val dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as ComposerImplementation).changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val entry = (data as List<*>)[index] as FeedEntry
                // Cells share the row equally, each with weight 1. A divider with 16 top padding
                // follows the row.
                if (entry is FeedRow) {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-998813493)
                    impl.startReplaceableGroup(693286680)
                    val policy = RowPolicies.rowPolicy(Arrangements.start, ComponentKit.rowAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    UiNode.companion.javaClass
                    val factory = NodeOps.factory
                    val content = androidx.compose.ui.layout.a_2.i(modifier)
                    if (impl.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.update(impl, policy, NodeOps.setMeasurePolicy)
                    Updaters.update(impl, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    LayoutHelpers.startContent(impl, content, impl, zero, 2058660585)
                    val rowScope = WeightedRowScope.instance
                    impl.startReplaceableGroup(-1790607942)
                    val row = entry
                    // Each cell gets its own composable lambda, built from the cell, the shared
                    // state and the section actions.
                    for (cell in row.cells as Iterable<FeedCell>) {
                        val cellModifier = rowScope.weight(modifier, 1.0f, true)
                        com.bumptech.glide.d_2.i(
                            cell.imageUrl, cell.name, cell.label, null, null,
                            ComposeUtils.composableLambda(
                                impl, 415608516,
                                GridItemContent(cell, state as ObservableState<*>, callbacks as SectionActions, 14)
                            ),
                            cellModifier, impl, 224256, 0
                        )
                    }
                    impl.endGroup(false)
                    impl.startReplaceableGroup(-998812402)
                    // A single cell keeps half the row width by filling the rest with a spacer
                    if (row.cells.size == 1) {
                        androidx.compose.foundation.layout.a_2.d(rowScope.weight(modifier, 1.0f, true), impl)
                    }
                    // Closes the spacer group, the row node and the layout groups in reverse order
                    // of opening.
                    ComposeSupport.endGroups(impl, false, false, true, false)
                    impl.endGroup(false)
                    val dividerModifier = androidx.compose.foundation.layout.a_2.A(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    impl.startReplaceableGroup(1009051187)
                    val colors = impl.consume(ThemeLocals.localColors) as AppColors
                    impl.endGroup(false)
                    Dividers.divider(dividerModifier, colors.outline(), 0.0f, 0.0f, impl, 6, 12)
                    impl.endGroup(false)
                } else if (entry is FeedHeader) {
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-998812024)
                    com.bumptech.glide.e_2.F(0, impl, entry.title)
                    impl.endGroup(false)
                } else {
                    // Other entry types render nothing, but still open and close a group so every
                    // entry type leaves a group in the slot table.
                    val impl = composer as ComposerImplementation
                    impl.startReplaceableGroup(-998811975)
                    impl.endGroup(false)
                }
                return
            }
            else -> {
                val dirty: Int = if ((changed and 0xe) == 0) {
                    changed or (if (!(composer as ComposerImplementation).changed(scope)) 2 else 4)
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as ComposerImplementation).changedInt(index)) 16 else 32) else dirty) and 0x2db) == 146) {
                    val impl = composer as ComposerImplementation
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Reached for any kind not listed above, and for the kinds forwarded from the
                // untyped invoke that have no branch here.
                val item = (data as List<*>)[index] as ShowcaseItem
                val kit = callbacks as ComponentKit
                val image = item.image
                val title = item.title
                kit.javaClass
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(191334494)
                DetailScreens.imageTitleItem(image, title, null, null, item.subtitle, null, 0.0f, impl, 8, 108)
                impl.endGroup(false)
                // The divider is omitted for any item equal to the last one. An earlier duplicate
                // of the last item therefore also loses its divider.
                if (CollectionExtensions.lastItem((state as ShowcaseState).items) != item) {
                    val dividerModifier = androidx.compose.foundation.layout.a_2.y(modifier, 20f, 0.0f, 2)
                    impl.startReplaceableGroup(1009051187)
                    val colors = impl.consume(ThemeLocals.localColors) as AppColors
                    impl.endGroup(false)
                    Dividers.divider(dividerModifier, colors.outline(), 0.0f, 0.0f, composer, 6, 12)
                }
                return
            }
        }
    }
}
