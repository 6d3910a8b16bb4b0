/*
 * Packs many small screen callbacks into one two-argument function object that stores three
 * untyped captured values and a caseIndex. Each call branches on caseIndex and casts the captures
 * to whatever that case needs. The two-argument invoke handles payment navigation, lifecycle
 * events, menu and recommendation clicks, dish choice, and filling a lazy list with registration
 * items. The parameterless composable invoke draws the navigation host, a banner, a product bar,
 * an address dialog, a category grid, account entries and registration screens. Each entry point
 * sends indices it does not list to its last branch, so callers must use the entry point that
 * matches caseIndex.
 */
package app.screens

import account.Account
import accountui.AccountAction
import accountui.AccountViewModel
import androidx.compose.ui.Alignment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.animation.core.tween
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
import app.model.Catalog
import checkout.CheckoutInfo
import registrationui.RegistrationCodeScreen
import androidx.compose.ui.unit.sp
import config.ConfigFeature
import config.ConfigFeatureImpl
import kotlinx.coroutines.launch
import di.Component
import di.ComponentImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Box
import features.Feature
import features.FeatureRegistry
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import kotlinx.collections.immutable.ImmutableList as ItemList
import javax.inject.Provider
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope as ListScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.ui.graphics.Brush
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import menu.ItemGroup
import menu.MenuItem
import menu.MenuSection
import menu.MenuState
import menu.MenuViewModel
import menu.SelectItemTask
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import orders.OrderData
import androidx.compose.foundation.layout.height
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
import app.bonus.flow.RegistrationViewState as RegistrationState
import app.bonus.flow.RegistrationViewModel
import registration.ViewModelAction
import registrationui.RegistrationItem
import registrationui.RegistrationItems
import ru.veldarex.MainActivity
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import screen.ScreenViewModel
import screenevents.ScreenStarted
import session.SessionModule
import com.google.accompanist.navigation.material.BottomSheetNavigator as SheetNavigator
import androidx.compose.runtime.remember
import startup.StartDestination
import androidx.compose.ui.text.style.TextAlign
import ui.theme.ThemeColors
import ui.theme.LocalThemeColors
import trackevents.RecommendationClick
import trackers.TrackerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AuthEntry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import widgets.Buttons
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells
import java.util.ArrayList
import androidx.compose.foundation.gestures.ScrollableDefaults
import accountui.AccountEntries
import productui.AddToCartButton
import productui.ProductTitle
import productui.QuantityCounter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.LocalTextStyle
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/**
 * The meaning of secondArg, firstArg and thirdArg depends entirely on caseIndex, and the
 * constructor takes them in second, first, third order, so callers must pass them in that order.
 * Arity 2 matches Function2. Every use is an unchecked cast, so a capture of the wrong type only
 * fails with ClassCastException when the case runs.
 */
class ScreenLambda(
    val secondArg: Any?,
    val firstArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {


    /**
     * Copies the fields into locals, then dispatches on caseIndex. Every handled case returns
     * Unit. p1 and p2 are cast separately in each case, so passing the wrong kinds of arguments
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val third = thirdArg
        val first = firstArg
        val second = secondArg
        when (caseIndex) {
            5, 6, 8, 9, 13, 14, 15, 16 -> {
                // These indices are drawn by the composable invoke(). Here they throw
                // IllegalStateException with the index in the message instead of running.
                error("kind $caseIndex is composable: invoke() runs it in a composition")
                return Unit
            }
            4 -> {
                // Holds exactly the three key/value pairs that the payment route is built from:
                // order, params and data, in fixed slots 0 to 2.
                val pairs = arrayOfNulls<Pair<*, *>>(3)
                val payParams = p1 as PayParams
                val data = p2 as OrderData
                val navController = second as NavController
                val screen = PaymentRoute.payment
                // The order argument combines thirdArg as a String with the CheckoutInfo the
                // firstArg MutableState holds when the call runs, not when the object was built.
                pairs[0] = Pair(
                    PaymentRoute.orderKey,
                    RouteArgs.encode(third as String, (first as MutableState<*>).value as CheckoutInfo),
                )
                pairs[1] = Pair(PaymentRoute.paramsKey, payParams as PaymentParams)
                pairs[2] = Pair(PaymentRoute.dataKey, data)
                // Navigates only after all three slots are filled.
                navController.navigate(screen.route(pairs))
                return Unit
            }
            7 -> {
                // The owner is only cast and never used, but the cast still fails if p1 is not a
                // LifecycleOwner.
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // ON_START reports a started screen to the view model with the flag true.
                if (event == Lifecycle.Event.ON_START) {
                    (second as ScreenViewModel).handle(ScreenStarted(true))
                }
                // ON_PAUSE first releases the FocusRequester's focus, then clears focus without
                // forcing it. Other events do nothing.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    (first as FocusRequester).freeFocus()
                    (third as FocusManager).clearFocus(false)
                }
                return Unit
            }
            10 -> {
                val item = p1 as MenuItem
                val group = p2 as ItemGroup
                // While the menu state is blocked, the click only runs the firstArg callback and
                // no item is selected. Otherwise selection runs as a coroutine in the view model's
                // scope, so it is cancelled when that view model is cleared.
                if ((second as MenuState).blocked) {
                    (first as Function0<*>).invoke()
                } else {
                    val viewModel = third as MenuViewModel
                    viewModel.viewModelScope.launch(block = SelectItemTask(null, group, item, viewModel))
                }
                return Unit
            }
            11 -> {
                val item = p1 as MenuItem
                val items = p2 as ItemList<*>
                // Looks up the feature provider by class. A missing provider gives null.
                val provider = FeatureRegistry.features.get(RecommendationFeature::class.java) as Provider?
                val feature: Feature? = if (provider != null) {
                    provider.get() as Feature?
                } else {
                    null
                }
                // A null feature, or an object that is not a RecommendationFeature, is treated
                // like a missing provider and throws IllegalStateException with the message
                // "RecommendationFeature feature not found".
                val recommendationFeature = (if (feature !is RecommendationFeature) null else feature)
                    ?: throw IllegalStateException(
                            RecommendationFeature::class.simpleName +
                            " feature not found",
                    )
                // The feature must be exactly RecommendationFeatureImpl to reach its tracker. Any
                // other implementation throws ClassCastException here.
                val tracker = (recommendationFeature as RecommendationFeatureImpl).tracker()
                // The click event carries secondArg as a String, the firstArg list and the p2
                // list, and is tracked in a one-element list.
                val events = listOf(RecommendationClick(null, second as String, first as ItemList<*>, items))
                (tracker as TrackerImpl).track(events)
                (third as Callback3<Any?, Any?, Any?, Any?>).invoke(item.id, null, "recommendation")
                return Unit
            }
            12 -> {
                // p2 may be null. The dish id, the option, the firstArg section and the thirdArg
                // list travel together in one DishChosen event for the cart view model.
                val dishId = p1 as String
                val option = p2 as String?
                (second as CartViewModel).handle(DishChosen(first as MenuSection, dishId, option, third as List<*>))
                return Unit
            }
            else -> {
                // Every index not listed above, such as 0 to 3 or anything above 16, lands here.
                // It adds four list items, and the order of the item calls sets their order on
                // screen: header, form, merged content, footer.
                val scope = p1 as ListScope
                val listState = p2 as ListState
                scope.item(content = RegistrationItems.header)
                val state = second as RegistrationState
                // The form and the merged content are built from the same state value, so both
                // items render one state.
                val form = RegistrationItem(state, 0)
                scope.item(content = form.content)
                // MergedContent also receives the auth controller and the list state passed in as
                // p2.
                val content = MergedContent(first as RegistrationViewModel, state, third as AuthController, listState, 12)
                scope.item(content = content.content)
                scope.item(content = RegistrationItems.footer)
                return Unit
            }
        }
    }

    /**
     * Must be called from inside a composition. TopStart alignment and the bare Modifier are the
     * shared starting points each branch builds on.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    operator fun invoke() {
        val alignment = Alignment.TopStart
        val zero: Int = 0
        val empty: Modifier = Modifier
        val third = thirdArg
        val first = firstArg
        val second = secondArg
        when (caseIndex) {
            5 -> {
                // The sheet starts hidden, animates over 200 ms and skips the half-expanded stop.
                val navController = rememberNavController()
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, tween(200), skipHalfExpanded = true)
                // remember keeps one SheetNavigator across recompositions, so the same navigator
                // stays bound to this sheet state.
                var remembered: Any = remember { SheetNavigator(sheetState) }
                val sheetNavigator = remembered as SheetNavigator
                // The sheet navigator is registered with the controller before the host is drawn,
                // so the host's sheet destinations can be resolved.
                navController.navigatorProvider.addNavigator(sheetNavigator)
                val activity = second as MainActivity
                // The activity keeps this controller, which lets activity code navigate with the
                // same instance the host uses.
                activity.navController = navController
                val actions = ActivityActions(activity, LocalFocusManager.current)
                val callbacks = ActivityCallbacks(activity)
                AppNavigation.Host(
                    navController,
                    sheetNavigator,
                    first as String,
                    actions,
                    third as StartDestination,
                    callbacks,
                    sheetState,
                )
                // Uses the same lookup as the recommendation case. A missing or mistyped feature
                // throws "ConfigFeature feature not found", and only ConfigFeatureImpl exposes
                // settings.
                val provider = FeatureRegistry.features.get(ConfigFeature::class.java) as Provider?
                val feature: Feature? = if (provider != null) {
                    provider.get() as Feature?
                } else {
                    null
                }
                val configFeature = (if (feature !is ConfigFeature) null else feature)
                    ?: throw IllegalStateException(
                            ConfigFeature::class.simpleName +
                            " feature not found",
                    )
                val settings = (configFeature as ConfigFeatureImpl).settings()
                // Wrapping launch in remember starts feature initialization once, not on every
                // recomposition. The job runs in the activity's lifecycle scope.
                remember { activity.lifecycleScope.launch(block = FeatureInitTask(settings, activity, null)) }
                // Deep links are read as state that starts at null.
                val route = activity.deepLinks.collectAsState(null)
                // The effect is keyed on the current route. A new value cancels the running
                // navigation task and starts another, while an equal value does not restart it.
                LaunchedEffect(route.value as String?, block = NavigateToRouteTask(route, navController, null))
                return
            }
            6 -> {
                val banner = first as Banner
                val colors = banner.colors
                val background: Modifier
                // A null or empty color list leaves the background plain. One color gives a solid
                // fill, and two or more give a left-to-right gradient in list order; for example,
                // [a, b, c] gives three stops.
                if (colors == null || colors.isEmpty()) {
                    background = empty
                } else {
                    val bannerColors = banner.colors!!
                    if (bannerColors.size == 1) {
                        background = empty.background(
                            Color(((bannerColors as Iterable<*>).first() as Number).toInt()),
                        )
                    } else {
                        val tileMode = TileMode.Clamp
                        val list = ArrayList<Color>(bannerColors.size)
                        for (number in bannerColors as Iterable<*>) {
                            // Each entry must be a Number, read as an Int ARGB color. Turning it
                            // into its packed value and back yields the same Color.
                            val color = Color((number as Number).toInt()).value
                            list.add(Color(color))
                        }
                        background = empty.background(Brush.horizontalGradient(list))
                    }
                }
                // The whole box is the click target, and secondArg is its handler.
                val clickable = background.clickable(onClick = second as () -> Unit)
                val text = third as String
                Box(clickable, alignment) {
                // Centers the text with 36 dp at the sides and 10 dp above and below.
                val textModifier = empty.align(Alignment.Center)
                    .padding(horizontal = 36f.dp, vertical = 10.dp)
                val textColor = banner.textColor
                // A missing textColor falls back to ARGB 0, which is fully transparent. The text
                // is 14 sp, medium weight, centered, with at most Int.MAX_VALUE lines and at least
                // 1.
                Text(
                    text,
                    textModifier,
                    Color(textColor ?: 0),
                    14.sp,
                    null,
                    FontWeight.Medium,
                    null,
                    TextUnit.Unspecified,
                    null,
                    TextAlign.Center,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current,
                )
                }
                return
            }
            8 -> {
                val colors = LocalThemeColors.current
                // The background follows the current theme colors.
                val background = empty.background(colors.background())
                val product = second as Product
                val entry = first as CartEntry
                val onAction = third as Function1<*, *>
                Box(background, alignment) {
                // Navigation bar padding comes first, so the 16 dp and 8 dp gaps sit above the
                // system bar.
                val rowModifier = empty.navigationBarsPadding()
                    .padding(top = 16f.dp, bottom = 8f.dp)
                    .padding(horizontal = 20f.dp)
                val verticalAlignment = Alignment.CenterVertically
                Row(rowModifier, Arrangement.Start, verticalAlignment) {
                val rowScope = this
                ProductTitle(rowScope, product)
                // The weighted spacer pushes the quantity control to the right end of the row.
                Spacer(empty.weight(1.0f, true))
                // A quantity of zero shows an add button, enabled only when the product is not
                // sold out. Any other quantity shows a counter. Each button gets its own
                // QuantityAction over the same onAction and product, differing only in the code
                // passed.
                if (entry.quantity == 0) {
                    AddToCartButton(!product.stock.soldOut, QuantityAction(onAction, product, 0))
                } else {
                    val leftAction = QuantityAction(onAction, product, 1)
                    val rightAction = QuantityAction(onAction, product, 2)
                    QuantityCounter(entry.quantity, leftAction, rightAction)
                }
                }
                }
                return
            }
            9 -> {
                // Despite its name, this 20 sets the column's vertical padding and every side
                // inset below.
                val horizontal = 20f
                val columnModifier = empty.padding(vertical = horizontal.dp)
                    .navigationBarsPadding()
                val address = second as String
                val onYes = first as Function0<*>
                val onNo = third as Function0<*>
                Column(columnModifier, Arrangement.Top, Alignment.Start) {
                val titleModifier = empty.padding(horizontal = horizontal.dp)
                // Title, message and address stack with 20 dp side insets. The address has 5 dp
                // above it and 30 dp below, which separates it from the buttons.
                val title = stringResource(com.fastrunkitchen.R.string.related_address_title)
                val localColors = LocalThemeColors
                val titleColors = localColors.current
                // This semibold weight is used again for the address line.
                val titleWeight = FontWeight.SemiBold
                Text(
                    title,
                    titleModifier,
                    titleColors.text(),
                    24.sp,
                    null,
                    titleWeight,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current,
                )
                val messageModifier = empty.padding(top = horizontal.dp)
                    .padding(horizontal = horizontal.dp)
                val message = stringResource(com.fastrunkitchen.R.string.related_address_text)
                val messageColors = localColors.current
                Text(
                    message,
                    messageModifier,
                    messageColors.text(),
                    16.sp,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current,
                )
                val addressModifier = empty.padding(top = 5f.dp, bottom = 30f.dp)
                    .padding(horizontal = horizontal.dp)
                val addressColors = localColors.current
                Text(
                    address,
                    addressModifier,
                    addressColors.text(),
                    20.sp,
                    null,
                    titleWeight,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current,
                )
                val rowModifier = empty.padding(horizontal = 15f.dp)
                // Weight 1 on each button splits the row width equally. The first button also has
                // a 10 dp gap at its end.
                Row(rowModifier, Arrangement.Start, Alignment.Top) {
                val rowScope = this
                Buttons.DialogButton(
                    empty.padding(end = 10f.dp).weight(1.0f, true),
                    stringResource(com.fastrunkitchen.R.string.related_address_yes),
                    true,
                    onYes,
                )
                Buttons.DialogButton(
                    empty.weight(1.0f, true),
                    stringResource(com.fastrunkitchen.R.string.related_address_no),
                    false,
                    onNo,
                )
                }
                }
                return
            }
            13 -> {
                // Four equal columns; the pixels left over go one each to the first cells.
                val cells = GridCells.Fixed(4)
                // Height is fixed at 164 dp, and rows beyond it scroll. With 20 dp content padding
                // and 20 dp column gaps, a 400 dp width gives (400 − 40 − 60) / 4 = 75 dp per
                // column; rows are 24 dp apart.
                val gridModifier = empty.padding(top = 12f.dp)
                    .height(164f.dp)
                    .fillMaxWidth()
                val spacing = 20f
                LazyVerticalGrid(
                    cells,
                    gridModifier,
                    rememberLazyGridState(),
                    PaddingValues(horizontal = spacing.dp),
                    false,
                    Arrangement.spacedBy(24f.dp),
                    Arrangement.spacedBy(spacing.dp),
                    ScrollableDefaults.flingBehavior(),
                    true,
                    CategoryGrid(second as List<*>, first as Catalog, third as Function1<*, *>, 17),
                )
                return
            }
            14 -> {
                // loading is read from the State during composition, so a change in that state
                // recomposes the entries.
                val loading = ((first as State<*>).value as ProfileState).loading
                val account = second as Account
                AccountEntries(account.entries, AccountAction(third as AccountViewModel, 0, account), loading)
                return
            }
            15 -> {
                // The code screen receives the state value read at this composition, along with
                // navigation actions over the thirdArg controller.
                RegistrationCodeScreen(
                    second as RegistrationViewModel,
                    (first as State<*>).value as RegistrationState,
                    NavActions(third as NavController, 29),
                )
                return
            }
            else -> {
                // Fails fast when the session module has no repository.
                (((second as Component) as ComponentImpl).sessionModule as SessionModule).repository!!
                // Indices meant for the two-argument invoke, such as 4, 7 or 10 to 12, also reach
                // this branch. The auth entry gets a view model action from firstArg and a
                // navigation action from thirdArg.
                AuthEntry.instance.Content(
                    ViewModelAction(first as RegistrationViewModel, 3),
                    NavigationAction(third as NavController, 0),
                )
                return
            }
        }
    }
}
