/*
 * Implements one `Function1` whose four untyped captures and integer `kind` choose among several
 * jobs. It can register navigation destinations (kinds 7 and 14), configure a Ktor client (8) or
 * fill a lazy list scope (9 to 12). It can also store a page index and move focus (13); every
 * other kind builds a disposable effect result. `invoke(Any?)` is the entry point: it casts its
 * argument to the type that kind needs and hands it to `buildNavHost`, the `LazyListScope`
 * overload of `invoke` or `createDisposableEffect`. Each branch casts the captures itself, so a
 * caller must pair `kind` with captures of matching types, or a `ClassCastException` is thrown.
 */
package app.nav

import androidx.navigation.compose.composable
import auth.AuthStore
import app.basket2.ListHeaderContent
import app.basket2.ListItemContent
import app.basket2.ListItemMapper
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.WelcomeBonusLambda
import di.PromoSheetHost
import app.catalog.flow.EventDispatchLambda
import app.catalog.flow.EventHandlerLambda
import app.catalog.flow.LazyItemSpacerLambda
import app.catalog.flow.MenuCategoriesViewModel
import app.catalog.Column as Category
import menu.MenuCategoriesScreenState
import app.catalog.CatalogViewModel
import app.catalog.MenuViewState
import app.catalog.flow.PriceClickLambda
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as ItemList
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch
import app.delivery.ActionMapper
import app.chat.ChatViewModel
import app.chat.ui.MessageRowContent
import app.device.DeviceInfo
import app.ui.compose.DisposableTask as ComposableDisposable
import events.EventSender as ErrorReporter
import androidx.compose.ui.focus.FocusManager as FocusController
import androidx.compose.ui.focus.FocusRequester as FocusMover
import androidx.compose.foundation.ScrollState as ScrollPosition
import app.foundation.WrappedContent
import androidx.compose.runtime.internal.composableLambdaInstance
import io.ktor.client.HttpClientConfig as ClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.DefaultRequest
import app.httpsetup.ClientBlocks
import app.interceptors.ValidatorLambda
import io.ktor.client.plugins.logging.Logging
import androidx.compose.material3.SnackbarHostState as ScreenHostState
import app.navigation2.AddressInfoRoute
import app.navigation2.AddressListRoute
import app.navigation2.BonusHistoryRoute
import app.navigation2.BonusLevelsRoute
import app.navigation2.BonusRulesRoute
import app.navigation2.BucketAddressRoute
import app.navigation2.BucketCommentRoute
import app.navigation2.BucketOptionsRoute
import app.navigation2.ChatAttachmentRoute
import app.navigation2.ChatRoutes
import app.navigation2.ChatSheetRoute
import app.navigation2.ConfirmSheetRoute
import app.navigation2.CsatRoute
import app.navigation2.ReviewCommentRoute
import app.navigation2.TordeLixRoute
import app.navigation2.DishesFeedbackRoute
import app.navigation2.FeedbackDialogRoute
import app.navigation2.FeedbackRoute
import app.navigation2.HostStateLambda
import app.navigation2.HostStateRouteLambda
import app.navigation2.InfoSheetRoute
import app.navigation2.NavGraphComposables
import app.navigation2.NavRouteLambda
import app.navigation2.NewUserStoriesRoute
import app.navigation2.DishesScreenRoute
import app.navigation2.SearchRoute
import app.navigation2.CameraRoute
import app.navigation2.OrderDetailsRoute
import app.navigation2.OrderReceiptRoute
import app.navigation2.ProfileDetailsRoute
import app.navigation2.ProfileSettingsRoute
import app.navigation2.RefusedNoticeDetailsRoute
import app.navigation2.ChangeDishesSection
import app.navigation2.NewCardRoute
import app.navigation2.NewTipsRoute
import app.navigation2.TipsRoute
import app.navigation2.RouteContentLambda
import app.navigation2.RouteTransition
import app.navigation2.SuperGroupsRoute
import app.navigation2.SupportSheetRoute
import app.navigation2.SwitchLambda
import di.Component
import androidx.paging.CombinedLoadStates as CombinedStates
import androidx.paging.ItemSnapshotList as ItemSnapshot
import androidx.paging.LoadState.Loading as LoadingStatus
import androidx.paging.compose.LazyPagingItems as PagedItems
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.DisposableEffectResult as EffectResult
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.MutableIntState
import app.remoteconfig.ConfigBuilderLambda
import androidx.navigation.NavGraphBuilder as NavHostBuilder
import androidx.navigation.NavHostController as RouteHost
import app.navigation2.RouteScreen
import app.serialization.JsonSetup
import app.serialization.NetworkPrefs
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListScope as ListBuilderScope
import tips.ScrollToTipCoroutine
import tips.TipsState
import app.transitions.ProfileTransition
import app.screens.ScreenLambda
import app.navigation2.MenuRoute
import app.ui.menu.Providers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One class holds several lambda bodies; kind selects which one runs.
internal class MultiCaseLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from `invoke` for every kind outside 7 to 14; the `when` has a single else arm, so
     * all those kinds share this path. It reads the current `TipsState` from the second capture.
     * When `shouldScroll` is set, it starts `ScrollToTipCoroutine` in the first capture's
     * coroutine scope and wraps the job holder in a `ComposableDisposable` with case 10.
     */
    fun createDisposableEffect(scope: EffectScope): EffectResult {
        when (kind) {
            else -> {
                // The holder stays null when no scroll is needed, so the result then carries an
                // empty reference rather than a job.
                val job = Ref.ObjectRef<Any?>()
                // The state is read once, when the effect is created; a later change of
                // `shouldScroll` does not start a scroll from here.
                if (((secondCapture as ObservableValue<*>).value as TipsState).shouldScroll) {
                    job.element = (firstCapture as TaskScope).launch {
                        // The coroutine gets the scroll position from the third capture and the
                        // mutable int state from the fourth; the launch call returns at once
                        // without waiting for the scroll.
                        ScrollToTipCoroutine(thirdCapture as ScrollPosition, fourthCapture as MutableIntState)()
                    }
                }
                // Returned whether or not a job was started.
                return ComposableDisposable(10, job)
            }
        }
    }

    /**
     * Kind 7 registers the main graph; any other kind, reached from `invoke` with 14, registers
     * the registration flow. Each `composable` call adds a destination whose content builds a
     * helper from the host and a case number, then invokes it with the `AnimatedContentScope`
     * receiver and the `NavBackStackEntry`. The helper is built again on every composition of that
     * destination.
     */
    fun buildNavHost(builder: NavHostBuilder) {
        when (kind) {
            7 -> {
                // These two string routes reuse content lambdas held by `NavGraphComposables`
                // instead of building a helper from the captures.
                builder.composable("PROXY_SCREEN") { NavGraphComposables.enterTransitionLambda(this, it) }
                builder.composable("update") { NavGraphComposables.exitTransitionLambda(this, it) }
                // Cast once here and captured by every destination below, so all of them navigate
                // with the same controller.
                val host = firstCapture as RouteHost
                // Route objects supply both the route pattern through `name()` and its declared
                // arguments through `args()`; string routes passed without a list declare no
                // arguments.
                builder.composable(ChatRoutes.name(), ChatRoutes.args()) { NavRouteLambda(host, 1)(this, it) }
                // The snackbar host state goes to the `SwitchLambda`, `HostStateLambda` and
                // `HostStateRouteLambda` destinations; the rest get only the host.
                val hostState = secondCapture as ScreenHostState
                // The fourth capture is cast inside the content lambda, not at registration, so a
                // capture of the wrong type fails only when this destination is first composed.
                builder.composable(SuperGroupsRoute.name(), SuperGroupsRoute.args()) { SwitchLambda(host, hostState, fourthCapture as ObservableValue<*>, 0)(this, it) }
                builder.composable(NewUserStoriesRoute.name(), NewUserStoriesRoute.args()) { NavRouteLambda(host, 9)(this, it) }
                builder.composable("preview") { NavRouteLambda(host, 10)(this, it) }
                builder.composable("registration") { NavRouteLambda(host, 11)(this, it) }
                builder.composable("new_address") { NavRouteLambda(host, 12)(this, it) }
                builder.composable("account_was_removed") { NavRouteLambda(host, 13)(this, it) }
                builder.composable(CsatRoute.name(), CsatRoute.args()) { NavRouteLambda(host, 14)(this, it) }
                builder.composable(TordeLixRoute.name(), TordeLixRoute.args()) { NavRouteLambda(host, 15)(this, it) }
                // The explicit empty argument list registers the same way as passing no list.
                builder.composable("bonuses", emptyList()) { RouteContentLambda(host, 9)(this, it) }
                builder.composable(BonusRulesRoute.name(), BonusRulesRoute.args()) { RouteContentLambda(host, 0)(this, it) }
                builder.composable(BonusLevelsRoute.name(), BonusLevelsRoute.args()) { RouteContentLambda(host, 1)(this, it) }
                builder.composable(BonusHistoryRoute.name(), BonusHistoryRoute.args()) { RouteContentLambda(host, 2)(this, it) }
                // Built once, outside any content lambda, so every composition of the bucket
                // address destination reuses this instance.
                val hostStateLambda = HostStateLambda(hostState)
                builder.composable(BucketAddressRoute.name(), BucketAddressRoute.args()) { WrappedContent(host, 5, hostStateLambda)(this, it) }
                builder.composable("bucket") { HostStateRouteLambda(host, hostState, 0)(this, it) }
                builder.composable(BucketOptionsRoute.name(), BucketOptionsRoute.args()) { RouteContentLambda(host, 3)(this, it) }
                builder.composable(BucketCommentRoute.name(), BucketCommentRoute.args()) { RouteContentLambda(host, 4)(this, it) }
                builder.composable("orders_list") { NavRouteLambda(host, 0)(this, it) }
                builder.composable(OrderDetailsRoute.name(), OrderDetailsRoute.args()) { RouteContentLambda(host, 5)(this, it) }
                builder.composable(OrderReceiptRoute.name(), OrderReceiptRoute.args()) { RouteContentLambda(host, 18)(this, it) }
                builder.composable("refused_notice_screen", emptyList()) { RouteContentLambda(host, 6)(this, it) }
                builder.composable(RefusedNoticeDetailsRoute.name(), RefusedNoticeDetailsRoute.args()) { RouteContentLambda(host, 7)(this, it) }
                // These routes take their pattern from `withTemplateParams()` and their arguments
                // from `getParams()`, not from `name()` and `args()`.
                builder.composable(ChangeDishesSection.withTemplateParams(), ChangeDishesSection.getParams()) { RouteContentLambda(host, 15)(this, it) }
                // `NewTipsRoute` and `TipsRoute` are reached through `INSTANCE` and cast to
                // `QueryUrlBuilder` to call `getParams()`; a route object that is not a
                // `QueryUrlBuilder` fails here, while the graph is being built.
                builder.composable(NewTipsRoute.INSTANCE.withTemplateParams(), (NewTipsRoute.INSTANCE as app.navigation2.QueryUrlBuilder).getParams()) { RouteContentLambda(host, 16)(this, it) }
                builder.composable(TipsRoute.INSTANCE.withTemplateParams(), (TipsRoute.INSTANCE as app.navigation2.QueryUrlBuilder).getParams()) { RouteContentLambda(host, 17)(this, it) }
                builder.composable(FeedbackRoute.name(), FeedbackRoute.args()) { HostStateRouteLambda(host, hostState, 1)(this, it) }
                builder.composable("negative_feedback_screen", emptyList()) { RouteContentLambda(host, 8)(this, it) }
                builder.composable(FeedbackDialogRoute.name(), FeedbackDialogRoute.args()) { NavRouteLambda(host, 5)(this, it) }
                // The rating of an order's dishes that a negative feedback leads on to.
                builder.composable(DishesFeedbackRoute.name(), DishesFeedbackRoute.args()) { RouteContentLambda(host, 10)(this, it) }
                // Unchecked cast of the third capture to a no-argument function; it is used only
                // by the `profile_edit` destination below.
                val onBack = thirdCapture as () -> Any?
                builder.composable("profile_edit", enterTransition = RouteTransition.profileEditEnter, exitTransition = RouteTransition.profileEditExit) { RouteScreen(onBack, 1, host)(this, it) }
                // Profile uses the enter and exit transitions from `ProfileTransition`, while
                // `profile_edit` and `chat` use ones from `RouteTransition`; the other
                // destinations pass none.
                builder.composable("profile", enterTransition = ProfileTransition.enter, exitTransition = ProfileTransition.exit) { HostStateRouteLambda(host, hostState, 2)(this, it) }
                builder.composable(ProfileSettingsRoute.name(), ProfileSettingsRoute.args()) { HostStateRouteLambda(host, hostState, 3)(this, it) }
                // The payment methods, a new card's payment of the basket and its 3-D Secure step, a
                // promo code.
                builder.composable(NewCardRoute.INSTANCE.withTemplateParams(), (NewCardRoute.INSTANCE as app.navigation2.QueryUrlBuilder).getParams()) { HostStateRouteLambda(host, hostState, 4)(this, it) }
                // The `sec3d`, `payments_list` and `promo_code` destinations differ from the card
                // route only in the case number passed with host and host state.
                builder.composable("sec3d") { HostStateRouteLambda(host, hostState, 5)(this, it) }
                builder.composable("payments_list") { HostStateRouteLambda(host, hostState, 6)(this, it) }
                builder.composable("promo_code") { HostStateRouteLambda(host, hostState, 7)(this, it) }
                builder.composable(ProfileDetailsRoute.name(), ProfileDetailsRoute.args()) { NavRouteLambda(host, 6)(this, it) }
                // The chat destination sets its own enter and exit transitions.
                builder.composable("chat", enterTransition = RouteTransition.chatEnter, exitTransition = RouteTransition.chatExit) { NavRouteLambda(host, 7)(this, it) }
                builder.composable(ChatAttachmentRoute.name(), ChatAttachmentRoute.args()) { NavRouteLambda(host, 8)(this, it) }
                builder.composable(ChatSheetRoute.name(), ChatSheetRoute.args()) { RouteContentLambda(host, 11)(this, it) }
                builder.composable(SupportSheetRoute.name(), SupportSheetRoute.args()) { RouteContentLambda(host, 12)(this, it) }
                builder.composable(InfoSheetRoute.name(), InfoSheetRoute.args()) { RouteContentLambda(host, 13)(this, it) }
                builder.composable(ConfirmSheetRoute.name(), ConfirmSheetRoute.args()) { RouteContentLambda(host, 14)(this, it) }
                // The menu, where ProxyScreenContent forwards a start on the menu tab.
                builder.composable(MenuRoute.name(), MenuRoute.args()) { NavRouteLambda(host, 2)(this, it) }
                // The dish card the menu opens, paging through the menu's dishes, and the dish search.
                builder.composable(DishesScreenRoute.name(), DishesScreenRoute.args()) { NavRouteLambda(host, 16)(this, it) }
                builder.composable(SearchRoute.name(), SearchRoute.args()) { NavRouteLambda(host, 17)(this, it) }
                // The saved addresses the menu's address line opens, and an address's details.
                builder.composable(AddressListRoute.name(), AddressListRoute.args()) { NavRouteLambda(host, 18)(this, it) }
                builder.composable(AddressInfoRoute.name(), AddressInfoRoute.args()) { NavRouteLambda(host, 19)(this, it) }
                // The camera the chat's attachment sheet opens.
                builder.composable(CameraRoute.name(), CameraRoute.args()) { NavRouteLambda(host, 20)(this, it) }
                // The comment a "no" to the menu's store review prompt opens.
                builder.composable(ReviewCommentRoute.name(), ReviewCommentRoute.args()) { NavRouteLambda(host, 21)(this, it) }
            }
            else -> {
                // The registration view model and screen state are shared by every destination in
                // this graph, so state written on one screen is seen by the next.
                val viewModel = firstCapture as RegistrationViewModel
                val screenState = secondCapture as ObservableValue<Any?>
                // `phone` uses `RouteScreen` with the view model, case 8 and the screen state.
                builder.composable("phone") { RouteScreen(viewModel, 8, screenState)(this, it) }
                val host = thirdCapture as RouteHost
                // `code` and `new_address` build a `ScreenLambda` and call it with no arguments,
                // so, unlike the other destinations, they do not pass on the animation scope or
                // the back stack entry.
                builder.composable("code") { ScreenLambda(viewModel, screenState, host, 15)() }
                // The three welcome bonus routes share one helper type and differ only by case 0,
                // 1 or 2.
                builder.composable("welcome_bonus_start") { WelcomeBonusLambda(viewModel, screenState, 0)(this, it) }
                builder.composable("welcome_bonus_success") { WelcomeBonusLambda(viewModel, screenState, 1)(this, it) }
                builder.composable("welcome_bonus_fail") { WelcomeBonusLambda(viewModel, screenState, 2)(this, it) }
                // The fourth capture is cast to `Component` when this destination composes, not
                // when the graph is built.
                builder.composable("new_address") { ScreenLambda(fourthCapture as Component, viewModel, host, 16)() }
            }
        }
    }

    /**
     * Fills a lazy list: kind 9 a plain item list, 10 a paged chat list, 11 a list with click
     * handlers, and any other kind (12 from `invoke`) the menu categories.
     */
    fun invoke(scope: ListBuilderScope) {
        when (kind) {
            9 -> {
                val items = firstCapture as ItemList<*>
                // The size is read when the list content is built, so the number of items matches
                // the list captured at that moment.
                val size = items.size
                val content = ListItemContent(items, secondCapture as PromoSheetHost, thirdCapture as MenuViewState, fourthCapture as CatalogViewModel, 2)
                // Each index is passed to `ListItemContent` with case 2, together with the promo
                // sheet host, menu view state and catalog view model.
                scope.items(size) { content(this, it) }
            }
            10 -> {
                // The header item comes first in every case of kind 10, even while loading.
                scope.item(content = ActionMapper.header)
                // With null paged items, every load state below is null and so never equals
                // `Loading`. The list then gets the header item and header content, with no rows
                // and no loading items.
                val pagedItems = firstCapture as PagedItems<*>?
                val refresh = (pagedItems?.loadStates as CombinedStates?)?.source?.refresh
                // Compares the source refresh state with the `Loading` object. While a refresh
                // loads, the list shows just the header and one loading item, and the message rows
                // are skipped.
                if (refresh == LoadingStatus) {
                    scope.item(content = ActionMapper.loadingItem)
                } else {
                    // Outside a refresh, loading items can appear both before and after the rows.
                    // Prepend and append are checked separately, so both can show at once.
                    val prepend = (pagedItems?.loadStates as CombinedStates?)?.source?.prepend
                    if (prepend == LoadingStatus) {
                        scope.item(content = ActionMapper.loadingItem)
                    }
                    val headerState = secondCapture as ObservableValue<*>
                    val expanded = thirdCapture as Boolean?
                    val viewModel = fourthCapture as ChatViewModel
                    // The header content reads the header state, the expanded flag (which may be
                    // null) and the chat view model.
                    scope.item { ListHeaderContent(headerState, expanded, viewModel)(this) }
                    if (pagedItems != null) {
                        // The count is the size of the snapshot of loaded items; each row index is
                        // handed to `MessageRowContent` with the paged items.
                        val count = (pagedItems.itemSnapshotList as ItemSnapshot<*>).size
                        scope.items(count) { MessageRowContent(pagedItems, viewModel)(this, it) }
                    }
                    val append = (pagedItems?.loadStates as CombinedStates?)?.source?.append
                    if (append == LoadingStatus) {
                        scope.item(content = ActionMapper.loadingItem)
                    }
                }
            }
            11 -> {
                // Kind 11 reads the list, theme state and two callbacks from the captures, casting
                // both callbacks without a type check.
                val sites = firstCapture as ItemList<*>
                val theme = secondCapture as ObservableValue<*>
                val onClick = thirdCapture as (Any?) -> Any?
                val onLongClick = fourthCapture as (Any?) -> Any?
                val keys = ActionMapper.TO_NULL
                val size = sites.size
                // `ListItemMapper` gets case 4, the list and `ActionMapper.TO_NULL`.
                val keyMapper = ListItemMapper(4, sites, keys)
                val content: @Composable LazyItemScope.(Int) -> Unit = { ListItemContent(sites, theme, onClick, onLongClick, 1)(this, it) }
                // By position, the arguments are count, key, content type and content. Null goes
                // in the key slot and the mapper in the content type slot, so Compose uses its
                // default index-based keys.
                scope.items(size, null, keyMapper, content)
            }
            else -> {
                // Kind 12 draws the menu categories from the current screen state.
                val screenState = firstCapture as ObservableValue<*>
                var header: EventDispatchLambda? = null
                // The header lambda is created when `showHeader` is true. Otherwise null is passed
                // to each column below.
                if ((screenState.value as MenuCategoriesScreenState).showHeader) {
                    header = EventDispatchLambda(secondCapture as MenuCategoriesViewModel, 3)
                }
                // The category list is read once for the loop, but the size, column count and
                // badge flag are read from the state again on each pass.
                val categories = (screenState.value as MenuCategoriesScreenState).categories
                val viewModel = secondCapture as MenuCategoriesViewModel
                val selectedId = thirdCapture as String?
                for (category in categories as Iterable<Category>) {
                    // True when the state holds more than one category; for example, 1 category
                    // gives false and 3 give true.
                    val hasSeveral = (screenState.value as MenuCategoriesScreenState).categories.size > 1
                    val columnCount = (screenState.value as MenuCategoriesScreenState).columnCount
                    val isNewBadges = (screenState.value as MenuCategoriesScreenState).isNewBadges
                    // Each category gets new click and event handler instances from the same view
                    // model, while the one header value is shared by all columns.
                    Providers.renderColumn(
                        scope,
                        category,
                        PriceClickLambda(viewModel, 28, category),
                        EventHandlerLambda(viewModel, 0),
                        EventHandlerLambda(viewModel, 1),
                        PriceClickLambda(viewModel, 29, selectedId),
                        EventHandlerLambda(viewModel, 2),
                        hasSeveral,
                        columnCount,
                        isNewBadges,
                        header
                    )
                    // The category's subtitle is added after its column, so columns and subtitles
                    // alternate in the list.
                    Providers.renderSubtitle(scope, category.getSubtitle())
                }
                // After all categories, one spacer item is added. Its content comes from
                // `LazyItemSpacerLambda`, fed by the fourth capture's `Dp` state and wrapped by
                // `composableLambdaInstance` with a fixed key and tracking on.
                scope.item(content = composableLambdaInstance(1034342903, true, LazyItemSpacerLambda(fourthCapture as ObservableValue<Dp>, 0)) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }

    /**
     * The single entry point. It casts `p1` to the type the current kind needs and returns `Unit`,
     * except for the effect kinds, which return the disposable effect result.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                // Kinds 7 and 14 both call `buildNavHost`, which tells 7 apart from every other
                // kind.
                buildNavHost(p1 as NavHostBuilder)
                return Unit
            }
            8 -> {
                val config = p1 as ClientConfig<*>
                // With `expectSuccess` set, Ktor throws for responses outside the 2xx range,
                // before the custom validator below sees them as errors.
                config.expectSuccess = true
                // Default request settings come from a `ConfigBuilderLambda` with case 4 and the
                // device info.
                val defaults = ConfigBuilderLambda(4, firstCapture as DeviceInfo)
                config.install(DefaultRequest, defaults)
                config.engine(ClientBlocks.engine)
                // The response validator gets the network prefs, auth store and error reporter
                // from the second to fourth captures.
                config.HttpResponseValidator(ValidatorLambda(secondCapture as NetworkPrefs, thirdCapture as AuthStore, fourthCapture as ErrorReporter, 5))
                // JSON content negotiation and logging are installed with blocks held in
                // `JsonSetup` and `ClientBlocks`.
                config.install(ContentNegotiation, JsonSetup.block)
                config.install(Logging, ClientBlocks.extra)
                return Unit
            }
            9, 10, 11, 12 -> {
                // Because `p1` is cast to `LazyListScope`, Kotlin picks the more specific `invoke`
                // overload above instead of calling this method again.
                invoke(p1 as ListBuilderScope)
                return Unit
            }
            13 -> {
                // The page number is stored in the state and then read back. For 3 items, page 2
                // equals 3 minus 1, so focus is requested; page 1 frees the requester's focus and
                // clears focus without forcing it.
                val page = (p1 as Number).toInt()
                val currentPage = firstCapture as ObservableValue<Any?>
                currentPage.value = page
                // On the last page the mover completes; otherwise it advances and focus is released.
                if ((currentPage.value as Number).toInt() == (secondCapture as ItemList<*>).size - 1) {
                    (thirdCapture as FocusMover).requestFocus()
                } else {
                    (thirdCapture as FocusMover).freeFocus()
                    (fourthCapture as FocusController).clearFocus(false)
                }
                // The focus calls are made before this returns, in the same call that stored the
                // page.
                return Unit
            }
            14 -> {
                // Kind 14 reaches the else arm of `buildNavHost`, so it builds the registration
                // graph.
                buildNavHost(p1 as NavHostBuilder)
                return Unit
            }
            else -> return createDisposableEffect(p1 as EffectScope)
        }
    }
}
