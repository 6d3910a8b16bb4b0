package app.screens

import account.Account
import accountui.AccountAction
import accountui.AccountViewModel
import alignment.Alignments
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.AnimationSpecs
import app.ActivityActions
import app.ActivityCallbacks
import app.AppNavigation
import app.FeatureInitTask
import app.NavActions
import app.NavigateToRouteTask
import app.PaymentRoute
import app.RouteArgs
import auth.AuthController
import banners.Banner
import kotlin.jvm.functions.Function3 as Callback3
import cards.CategoryGrid
import cart.CartViewModel
import cartevents.DishChosen
import catalog.Catalog
import checkout.CheckoutInfo
import com.google.android.gms.internal.measurement.m4_2
import compose.Composables
import config.ConfigFeature
import config.ConfigFeatureImpl
import coroutines.Builders
import di.Component
import di.ComponentImpl
import effects.Effects
import errors.ComposeErrors
import features.Feature
import features.Features
import flags.TextFlags
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import font.FontWeight
import androidx.compose.ui.graphics.Color
import graphics.TileModes
import kotlinx.collections.immutable.ImmutableList as ItemList
import javax.inject.Provider
import input.PointerInputs
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layout.Arrangements
import layout.Columns
import layout.HorizontalArrangement
import androidx.compose.foundation.layout.PaddingValues
import layout.RowScopeInstance
import layout.Rows
import lazy.ListScope
import lazy.ListState
import locals.Locals
import material.ContentColor
import material.Gradients
import material.PaddedContent
import material.SheetStates
import material.Texts
import menu.ItemGroup
import menu.MenuItem
import menu.MenuSection
import menu.MenuState
import menu.MenuViewModel
import menu.SelectItemTask
import androidx.navigation.NavController
import navigation.Navigation
import navigation.Navigator
import node.NodeSetters
import orders.OrderData
import outlined.ComposeHelpers
import outlined.MergedAction
import outlined.MergedContent
import payment.PayParams
import payment.PaymentParams
import product.CartEntry
import product.Product
import productui.QuantityAction
import profile.ProfileState
import recommendation.RecommendationFeature
import recommendation.RecommendationFeatureImpl
import registration.NavigationAction
import registration.RegistrationState
import app.bonus.flow.RegistrationViewModel
import registration.ViewModelAction
import registrationui.RegistrationItem
import registrationui.RegistrationItems
import ru.veldarex.MainActivity
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import screen.ScreenViewModel
import screenevents.ScreenStarted
import selection.DragHandler
import selection.KeyGestureTask
import selection.SelectionAction
import selection.SelectionGestureTask
import selection.SelectionManager
import session.SessionModule
import sheets.SheetNavigator
import slots.Slots
import startup.StartDestination
import androidx.compose.ui.text.style.TextAlign
import theme.Colors
import theme.Theme
import trackevents.RecommendationClick
import trackers.TrackerImpl
import androidx.compose.ui.Modifier
import ui.Modifiers
import unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import unnamed.AuthEntry
import unnamed.Outlined
import viewmodel.ViewModels
import widgets.Buttons
import widgets.Grids
import widgets.Updater
import java.util.ArrayList

/**
 * One lambda of arity two serves many call sites. caseIndex picks the branch, and each branch
 * casts the three captured values to its own types. A wrong pairing of caseIndex and captured
 * values fails with ClassCastException only when the lambda is invoked.
 */
class ScreenLambda(
    val secondArg: Any?,
    val firstArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The parameters come in a different order from the primary constructor. firstArg is stored as
     * firstArg and secondArg as secondArg, and the branch is fixed to 2, which expects a state,
     * padding and a Callback3.
     */
    constructor(firstArg: MutableState<*>, secondArg: PaddingValues, thirdArg: Callback3) : this(secondArg, firstArg, thirdArg, 2)

    /**
     * The non-composable cases take typed arguments in p1 and p2. The composable cases receive a
     * Composer and an Int flag word and are forwarded to the overload below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val third = thirdArg
        val first = firstArg
        val second = secondArg
        when (caseIndex) {
            0 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // The cell sizes divide the maximum width, so an unbounded width
                // (Integer.MAX_VALUE) is rejected here, before any arithmetic runs on it.
                if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = second as PaddingValues
                val direction = LayoutDirection.Ltr
                val firstPadding = androidx.compose.foundation.layout.a_2.j(padding, direction)
                // The total horizontal inset is the padding on both sides, always resolved for
                // Ltr. It is subtracted from the width before the cells are sized.
                val horizontalPadding = androidx.compose.foundation.layout.a_2.i(padding, direction) + firstPadding
                val available = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val cells = first as GridCells
                val arrangement = third as HorizontalArrangement
                val spacing = density.roundToPx(arrangement.spacing())
                // Only four-column cells are handled. Any other GridCells fails this cast with
                // ClassCastException. Case 13 builds exactly this type.
                cells as FourColumnCells
                // Four columns share the free width; the remainder goes one pixel each to the first cells.
                val free = available - spacing * 3
                val cellSize = free / 4
                val remainder = free % 4
                val list = ArrayList<Int>(4)
                for (index in 0 until 4) {
                    list.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills positions from the computed sizes within the available
                // width. Both arrays are handed to GridSlots together, so they keep the same
                // length of four.
                arrangement.arrange(density, available, sizes, direction, positions)
                return GridSlots(sizes, positions)
            }
            1, 2, 3, 5, 6, 8, 9, 13, 14, 15, 16 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            4 -> {
                // Exactly three route arguments are passed: the encoded order, the payment params
                // and the order data.
                val pairs = arrayOfNulls<Pair<*, *>>(3)
                val payParams = p1 as PayParams
                val data = p2 as OrderData
                val navController = second as NavController
                val screen = PaymentRoute.payment
                pairs[0] = com.bumptech.glide.e_2.T0(
                    PaymentRoute.orderKey,
                    RouteArgs.encode(third as String, (first as MutableState<*>).value as CheckoutInfo),
                )
                pairs[1] = com.bumptech.glide.e_2.T0(PaymentRoute.paramsKey, payParams as PaymentParams)
                pairs[2] = com.bumptech.glide.e_2.T0(PaymentRoute.dataKey, data)
                Navigation.navigate(navController, screen.route(pairs), null, 6)
                return Unit
            }
            7 -> {
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // These checks are independent ifs, not an else chain. ON_START notifies the view
                // model, and ON_PAUSE releases the requester's focus and then clears focus without
                // forcing it.
                if (event == Lifecycle.Event.ON_START) {
                    (second as ScreenViewModel).handle(ScreenStarted(true))
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    (first as FocusRequester).freeFocus()
                    (third as FocusManager).clearFocus(false)
                }
                return Unit
            }
            10 -> {
                val item = p1 as MenuItem
                val group = p2 as ItemGroup
                // While the menu state is blocked, the supplied callback runs instead and no
                // selection happens. Otherwise selection runs as a coroutine in the view model's
                // scope.
                if ((second as MenuState).blocked) {
                    (first as Function0<*>).invoke()
                } else {
                    val viewModel = third as MenuViewModel
                    Builders.launch(ViewModels.scope(viewModel), null, 0, SelectItemTask(null, group, item, viewModel), 3)
                }
                return Unit
            }
            11 -> {
                val item = p1 as MenuItem
                val items = p2 as ItemList
                // This is the same registry lookup as in the config case. With no provider, or a
                // provider whose value is not a RecommendationFeature, it throws instead of
                // silently skipping tracking.
                val provider = Features.registry.get(RecommendationFeature::class.java) as Provider?
                val feature: Feature? = if (provider != null) {
                    provider.get() as Feature?
                } else {
                    null
                }
                val recommendationFeature = (if (feature !is RecommendationFeature) null else feature)
                    ?: throw IllegalStateException(
                        Outlined.concat(
                            kotlin.jvm.internal.i0_2.a(RecommendationFeature::class.java).h(),
                            " feature not found",
                        ),
                    )
                // The tracker comes only from RecommendationFeatureImpl. Another implementation
                // fails this cast.
                val tracker = (recommendationFeature as RecommendationFeatureImpl).tracker()
                // The click is tracked before the callback runs. The callback receives the item id
                // with the fixed source "recommendation".
                val events = listOf(RecommendationClick(null, second as String, first as ItemList, items))
                (tracker as TrackerImpl).track(events)
                (third as Callback3).invoke(item.id, null, "recommendation")
                return Unit
            }
            12 -> {
                val dishId = p1 as String
                val option = p2 as String?
                (second as CartViewModel).handle(DishChosen(first as MenuSection, dishId, option, third as List<*>))
                return Unit
            }
            else -> {
                val scope = p1 as ListScope
                val listState = p2 as ListState
                // Items are added in display order: header, form, merged content, footer. The form
                // and the merged content each use their own fixed composable key.
                ListScope.item(scope, RegistrationItems.header)
                val state = second as RegistrationState
                val form = RegistrationItem(state, 0)
                ListScope.item(scope, ComposableLambda(form, true, -937826982))
                val content = MergedContent(first as RegistrationViewModel, state, third as AuthController, listState, 12)
                ListScope.item(scope, ComposableLambda(content, true, -1774621925))
                ListScope.item(scope, RegistrationItems.footer)
                return Unit
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        val alignment = Alignments.topStart
        val zero: Int = 0
        val empty = Modifiers.empty
        val third = thirdArg
        val first = firstArg
        val second = secondArg
        when (caseIndex) {
            1 -> {
                // This is the standard Compose skip check. When the masked flags equal 2 and the
                // composer is skipping, the previous output is kept and the body is not run. Each
                // composable case begins with the same check.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = second as Modifier
                val manager = first as SelectionManager
                val dragHandler = DragHandler(manager, 3)
                val focused = androidx.compose.ui.focus.a_2.v(
                    androidx.compose.ui.focus.a_2.j(
                        androidx.compose.ui.layout.a_2.j(
                            if (manager.isEnabled()) {
                                // Gesture selection is attached only while the manager is enabled.
                                // Otherwise the chain starts from the empty modifier.
                                PointerInputs.pointerInput(empty, Unit, SelectionGestureTask(manager, dragHandler, null))
                            } else {
                                empty
                            },
                            SelectionAction(manager, 4),
                        ),
                        manager.focusRequester,
                    ),
                    SelectionAction(manager, 5),
                )
                // The context menu shows only when a text layout exists, the field has focus and
                // the selection is non-empty. A null selection or a collapsed one (start == end)
                // hides it.
                var showMenu = true
                val focusable = androidx.compose.foundation.b_2.a(null, focused, true)
                val keyAction = SelectionAction(manager, 6)
                val withKeys = androidx.compose.ui.input.key.a_2.c(
                    PointerInputs.pointerInput(focusable, 8675309, KeyGestureTask(keyAction, null)),
                    SelectionAction(manager, 7),
                )
                if (manager.textLayout() != null && manager.hasFocus()) {
                    val range = manager.selection()
                    if (range == null || range.start == range.end) {
                        showMenu = false
                    }
                } else {
                    showMenu = false
                }
                ComposeUtils.Container(
                    modifier.then(
                        withKeys.then(
                            if (showMenu && TextFlags.contextMenuEnabled()) {
                                com.bumptech.glide.e_2.V(empty, MergedAction(5, manager))
                            } else {
                                empty
                            },
                        ),
                    ),
                    Composables.composableLambda(
                        composer,
                        1375295262,
                        androidx.compose.foundation.layout.c_2(third as Function2<*, *, *>, 6, manager),
                    ),
                    composer,
                    48,
                    0,
                )
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The content colour comes from the state's current value, so a colour change
                // recomposes the padded content under the new colour.
                Locals.provide(
                    ContentColor.local.provides(Color.box(((first as State<*>).value as Color).value)),
                    Composables.composableLambda(composer, -1699085201, PaddedContent(second as PaddingValues, third as Callback3, 1)),
                    composer,
                    48,
                )
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.ui.platform.k1_2.a(
                    second as AndroidComposeView,
                    first as androidx.compose.ui.platform.b1_2,
                    third as Function2<*, *, *>,
                    composer,
                    72,
                )
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The controller starts with no extra navigators. The sheet navigator is added
                // after it has been remembered.
                val navController = com.bumptech.glide.e_2.H0(arrayOf<Navigator>(), composer)
                val sheetState = SheetStates.rememberSheetState(AnimationSpecs.tween(200, 0, null, 4), true, composer, 4)
                val impl = composer as ComposerImpl
                // The SheetNavigator is stored in a replaceable group with a fixed key. It is
                // created only when the slot holds the empty sentinel, so recompositions reuse one
                // navigator bound to the same sheet state.
                impl.startReplaceableGroup(617719646)
                var remembered = impl.rememberedValue()
                if (remembered === Slots.empty) {
                    remembered = SheetNavigator(sheetState)
                    impl.updateRememberedValue(remembered)
                }
                val sheetNavigator = remembered as SheetNavigator
                impl.endGroup(false)
                // The sheet navigator is registered with the controller before the host is built,
                // so that sheet destinations declared in the host resolve to it.
                navController.navigatorProvider.addNavigator(sheetNavigator)
                val activity = second as MainActivity
                // The activity keeps a reference to the controller created in this composition, so
                // code outside Compose navigates with the same instance.
                activity.navController = navController
                val actions = ActivityActions(activity, impl.consume(androidx.compose.ui.platform.k1_2.f) as FocusManager)
                val callbacks = ActivityCallbacks(activity)
                AppNavigation.Host(
                    navController,
                    sheetNavigator,
                    first as String,
                    actions,
                    third as StartDestination,
                    callbacks,
                    sheetState,
                    impl,
                    (SheetNavigator.changedFlags shl 3) or 0x9008 or 0x200000,
                )
                // A missing or wrongly typed ConfigFeature provider throws IllegalStateException,
                // naming the class followed by " feature not found".
                val provider = Features.registry.get(ConfigFeature::class.java) as Provider?
                val feature: Feature? = if (provider != null) {
                    provider.get() as Feature?
                } else {
                    null
                }
                val configFeature = (if (feature !is ConfigFeature) null else feature)
                    ?: throw IllegalStateException(
                        Outlined.concat(
                            kotlin.jvm.internal.i0_2.a(ConfigFeature::class.java).h(),
                            " feature not found",
                        ),
                    )
                // The cast assumes the registered feature is ConfigFeatureImpl. Any other
                // implementation fails here with ClassCastException.
                val settings = (configFeature as ConfigFeatureImpl).settings()
                Builders.launch(ComposeUtils.lifecycleScope(activity), null, 0, FeatureInitTask(settings, activity, null), 3)
                // Deep links are collected as state. The effect is keyed on the current route, so
                // a new route cancels the running navigation task and starts one for the new
                // value.
                val route = AppNavigation.collectAsState(activity.deepLinks, impl)
                Effects.LaunchedEffect(route.value as String, NavigateToRouteTask(route, navController, null), impl)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val banner = first as Banner
                val colors = banner.colors
                val background: Modifier
                // A null or empty colour list gives no background. One colour gives a solid
                // background. Two or more give a horizontal gradient through the colours in list
                // order.
                if (colors == null || colors.isEmpty()) {
                    background = empty
                } else {
                    val bannerColors = banner.colors!!
                    if (bannerColors.size == 1) {
                        background = androidx.compose.foundation.a_2.e(
                            empty,
                            androidx.compose.ui.graphics.a_2.b(((bannerColors as Iterable<*>).first() as Number).toInt()),
                        )
                    } else {
                        val tileMode = TileModes.clamp
                        val list = ArrayList<Color>(bannerColors.size)
                        for (number in bannerColors as Iterable<*>) {
                            val color = androidx.compose.ui.graphics.a_2.b((number as Number).toInt())
                            list.add(Color(color))
                        }
                        background = androidx.compose.foundation.a_2.c(empty, Gradients.horizontal(list))
                    }
                }
                // The click target wraps the background modifier, so the clickable area matches
                // the coloured box.
                val clickable = androidx.compose.foundation.a_2.j(background, false, second as Function0<*>, 7)
                val text = third as String
                val impl = composer as ComposerImpl
                val measurePolicy = ComposeHelpers.boxMeasurePolicy(impl, 733328855, alignment, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a_2.i(clickable)
                // Node creation requires the composer's applier to be an Applier. Any other
                // applier throws before a node is started.
                if (impl.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                // A node is created only on first insertion. Recomposition reuses the existing
                // node and updates it through the setters below.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written on insertion or when the stored value differs
                // from the current hash, and is skipped otherwise.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlined.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, content, impl, zero, 2058660585)
                val textModifier = androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.layout.b_2.a.b(empty, Alignments.center),
                    36f,
                    10,
                )
                val textColor = banner.textColor
                Texts.Text(
                    text,
                    textModifier,
                    androidx.compose.ui.graphics.a_2.b(textColor ?: 0),
                    Composables.sp(14),
                    null,
                    FontWeight.medium,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    199680,
                    0,
                    130512,
                )
                // This closes the box node opened above. Every startNode needs a matching end, or
                // the slot table goes out of balance.
                Outlined.endNode(impl, false, true, false, false)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1009051187)
                val colors = impl.consume(Theme.localColors) as Colors
                impl.endGroup(false)
                val background = androidx.compose.foundation.a_2.e(empty, colors.background())
                val product = second as Product
                val entry = first as CartEntry
                val onAction = third as Function1<*, *>
                val measurePolicy = ComposeHelpers.boxMeasurePolicy(impl, 733328855, alignment, false, impl, -1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a_2.i(background)
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set(impl, measurePolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                Updater.set(impl, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlined.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, content, impl, zero, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.a_2.A(
                        androidx.compose.foundation.layout.a_2.s(empty),
                        0.0f,
                        16f,
                        0.0f,
                        8f,
                        5,
                    ),
                    20f,
                    0.0f,
                    2,
                )
                val verticalAlignment = Alignments.centerVertically
                impl.startReplaceableGroup(693286680)
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, verticalAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocals()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                // validApplier is computed once for the box and reused for the nested row, because
                // both nodes share the same composer.
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, rowPolicy, setMeasurePolicy)
                Updater.set(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    Outlined.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, rowContent, impl, zero, 2058660585)
                val rowScope = RowScopeInstance.instance
                com.bumptech.glide.e_2.C(rowScope, product, impl, 6)
                androidx.compose.foundation.layout.a_2.d(rowScope.weight(empty, 1.0f, true), impl)
                // With nothing in the cart, a single control is shown and is enabled only while
                // the product is not sold out. Otherwise the quantity is shown between the left
                // and right actions.
                if (entry.quantity == 0) {
                    impl.startReplaceableGroup(738387372)
                    com.bumptech.glide.e_2.A(!product.stock.soldOut, QuantityAction(onAction, product, 0), impl, 0)
                    impl.endGroup(false)
                } else {
                    // The two branches use different group keys, so switching between the empty
                    // state and the quantity state replaces the content instead of reusing it.
                    impl.startReplaceableGroup(738387595)
                    val leftAction = QuantityAction(onAction, product, 1)
                    val rightAction = QuantityAction(onAction, product, 2)
                    com.bumptech.glide.e_2.B(entry.quantity, leftAction, rightAction, impl, 0)
                    impl.endGroup(false)
                }
                // The first call closes the row and the second closes the outer box. Their order
                // mirrors the order in which the nodes were opened.
                Outlined.endNode(impl, false, true, false, false)
                Outlined.endNode(impl, false, true, false, false)
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // One 20 value is reused as the column's horizontal padding, the title inset and
                // the text insets, so the column edges line up.
                val horizontal = 20f
                val columnModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.a_2.y(empty, 0.0f, horizontal, 1),
                )
                val address = second as String
                val onYes = first as Function0<*>
                val onNo = third as Function0<*>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a_2.i(columnModifier)
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set(impl, measurePolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                Updater.set(impl, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlined.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, content, impl, zero, 2058660585)
                val titleModifier = androidx.compose.foundation.layout.a_2.y(empty, horizontal, 0.0f, 2)
                val title = ComposeUtils.stringResource(com.fastrunkitchen.R.string.related_address_title, impl)
                // Each text reads the colours again inside its own replaceable group with the same
                // key, which keeps the slot layout identical for each read.
                impl.startReplaceableGroup(1009051187)
                val localColors = Theme.localColors
                val titleColors = impl.consume(localColors) as Colors
                impl.endGroup(false)
                val titleWeight = FontWeight.semiBold
                Texts.Text(
                    title,
                    titleModifier,
                    titleColors.text(),
                    Composables.sp(24),
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    199728,
                    0,
                    131024,
                )
                val messageModifier = androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.a_2.A(empty, 0.0f, horizontal, 0.0f, 0.0f, 13),
                    horizontal,
                    0.0f,
                    2,
                )
                val message = ComposeUtils.stringResource(com.fastrunkitchen.R.string.related_address_text, impl)
                impl.startReplaceableGroup(1009051187)
                val messageColors = impl.consume(localColors) as Colors
                impl.endGroup(false)
                Texts.Text(
                    message,
                    messageModifier,
                    messageColors.text(),
                    Composables.sp(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    3120,
                    0,
                    131056,
                )
                val addressModifier = androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.a_2.A(empty, 0.0f, 5f, 0.0f, 30f, 5),
                    horizontal,
                    0.0f,
                    2,
                )
                impl.startReplaceableGroup(1009051187)
                val addressColors = impl.consume(localColors) as Colors
                impl.endGroup(false)
                Texts.Text(
                    address,
                    addressModifier,
                    addressColors.text(),
                    Composables.sp(20),
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    impl,
                    199728,
                    0,
                    131024,
                )
                val rowModifier = androidx.compose.foundation.layout.a_2.y(empty, 15f, 0.0f, 2)
                impl.startReplaceableGroup(693286680)
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.top, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocals()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, rowPolicy, setMeasurePolicy)
                Updater.set(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    Outlined.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.startContent(impl, rowContent, impl, zero, 2058660585)
                val rowScope = RowScopeInstance.instance
                // Both buttons take weight 1, so they split the row evenly. The first also carries
                // end padding, which acts as the gap between them.
                Buttons.DialogButton(
                    rowScope.weight(androidx.compose.foundation.layout.a_2.A(empty, 0.0f, 0.0f, 10f, 0.0f, 11), 1.0f, true),
                    ComposeUtils.stringResource(com.fastrunkitchen.R.string.related_address_yes, impl),
                    true,
                    onYes,
                    impl,
                    384,
                )
                Buttons.DialogButton(
                    rowScope.weight(empty, 1.0f, true),
                    ComposeUtils.stringResource(com.fastrunkitchen.R.string.related_address_no, impl),
                    false,
                    onNo,
                    impl,
                    384,
                )
                // The groups and nodes opened for the row and the column are closed here in
                // reverse order. The count must match the start calls above, or composition fails.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
                impl.endGroup(false)
                ComposeHelpers.endNodes(impl, true, false, false)
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // FourColumnCells here pairs with the sizing in case 0, which accepts only this
                // cell type.
                val cells = FourColumnCells()
                val gridModifier = androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.layout.a_2.A(empty, 0.0f, 12f, 0.0f, 0.0f, 13),
                        164f,
                    ),
                )
                // The same 20 is used for the grid's content padding and for horizontal spacing,
                // while vertical spacing is 24.
                val spacing = 20f
                Grids.VerticalGrid(
                    cells,
                    gridModifier,
                    null,
                    androidx.compose.foundation.layout.a_2.b(spacing, 2),
                    false,
                    Arrangements.spacedBy(24f),
                    Arrangements.spacedBy(spacing),
                    null,
                    false,
                    CategoryGrid(second as List<*>, first as Catalog, third as Function1<*, *>, 17),
                    composer,
                    1772592,
                    404,
                )
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // loading is read from the profile state during composition, so a change to it
                // recomposes this content.
                val loading = ((first as State<*>).value as ProfileState).loading
                val account = second as Account
                // The account action captures this account, so each action applies to the account
                // shown and not to a later one.
                com.bumptech.glide.e_2.z(account.entries, 0, composer, AccountAction(third as AccountViewModel, 0, account), loading)
                return
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                m4_2.p(
                    second as RegistrationViewModel,
                    (first as State<*>).value as RegistrationState,
                    NavActions(third as NavController, 29),
                    composer,
                    8,
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Fails fast when the session module has no repository.
                (((second as Component) as ComponentImpl).sessionModule as SessionModule).repository!!
                AuthEntry.instance.Content(
                    ViewModelAction(first as RegistrationViewModel, 3),
                    NavigationAction(third as NavController, 0),
                    composer,
                    512,
                )
                return
            }
        }
    }
}
