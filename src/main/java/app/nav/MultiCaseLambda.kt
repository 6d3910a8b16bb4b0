package app.nav

import app.address.AddressHelpers
import app.auth.AuthEvents
import app.basket2.ListHeaderContent
import app.basket2.ListItemContent
import app.basket2.ListItemMapper
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.WelcomeBonusLambda
import app.bridge.ListTheme
import app.catalog.flow.EventDispatchLambda
import app.catalog.flow.EventHandlerLambda
import app.catalog.flow.LazyItemSpacerLambda
import app.catalog.flow.MenuCategoriesViewModel
import app.catalog.model.Category
import menu.MenuCategoriesScreenState
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.contentneg.ContentPlugin
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.coroutines4.CoroutineHelpers
import app.delivery.ActionMapper
import app.chat.ChatViewModel
import app.device.DeviceInfo
import app.effects.ComposableDisposable
import app.errors.ErrorReporter
import app.focus.FocusController
import app.focus.FocusMover
import app.foundation.ScrollPosition
import app.foundation.WrappedContent
import app.functions.ComposeLambda
import app.http.ClientConfig
import app.http.plugins.CallValidation
import app.http.plugins.RequestDefaults
import app.httpsetup.ClientBlocks
import app.interceptors.ValidatorLambda
import app.logging.LoggingPlugin
import app.material.ScreenHostState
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
import app.navigation2.TordeLixRoute
import app.navigation2.FeedbackDialogRoute
import app.navigation2.FeedbackRoute
import app.navigation2.HostStateLambda
import app.navigation2.HostStateRouteLambda
import app.navigation2.InfoSheetRoute
import app.navigation2.NavGraphComposables
import app.navigation2.NavRouteLambda
import app.navigation2.NewUserStoriesRoute
import app.navigation2.OrderDetailsRoute
import app.navigation2.ProfileDetailsRoute
import app.navigation2.ProfileSettingsRoute
import app.navigation2.RefusedNoticeDetailsRoute
import app.navigation2.RouteContentLambda
import app.navigation2.RouteTransition
import app.navigation2.SuperGroupsRoute
import app.navigation2.SupportSheetRoute
import app.navigation2.SwitchLambda
import app.newaddress.NewAddressCallback
import app.paging.CombinedStates
import app.paging.ItemSnapshot
import app.paging.LoadingStatus
import app.pagingui.PagedItems
import androidx.compose.runtime.State as CompositionState
import app.platform.EffectResult
import app.platform.EffectScope
import androidx.compose.runtime.MutableState as ObservableValue
import app.platform.PendingState
import app.remoteconfig.ConfigBuilderLambda
import androidx.navigation.NavGraphBuilder as NavHostBuilder
import app.routing.RouteHost
import app.screens.ScreenHelpers
import app.serialization.JsonSetup
import app.session.SessionStore
import app.sites.ItemKeys
import app.tasks.ListBuilderImpl
import app.tasks.ListBuilderScope
import tips.ScrollToTipCoroutine
import tips.TipsState
import app.transitions.ProfileTransition
import app.screens.ScreenLambda
import app.ui.menu.NavHostHelpers
import app.ui.menu.ProfileScreen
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
     * Kind 4 restarts the text input session only when a service is present and the field is
     * focused, and it always returns DisposeResult(0). Every other kind launches the scroll-to-tip
     * coroutine only when the tips state asks for a scroll.
     */
    fun createDisposableEffect(scope: EffectScope): EffectResult {
        when (kind) {
            else -> {
                // The holder is created before the check so the disposable always gets one. Its
                // element stays null when no scroll was launched.
                val job = Ref.ObjectRef<Any?>()
                if (((secondCapture as ObservableValue).value as TipsState).shouldScroll) {
                    job.element = CoroutineHelpers.launch(
                        firstCapture as TaskScope,
                        null,
                        0,
                        ScrollToTipCoroutine(thirdCapture as ScrollPosition, fourthCapture as PendingState, null),
                        3
                    )
                }
                return ComposableDisposable(10, job)
            }
        }
    }

    /**
     * Kind 7 builds the main graph. Kind 14 and any other kind reaching here build the
     * registration graph.
     */
    fun buildNavHost(builder: NavHostBuilder) {
        when (kind) {
            7 -> {
                com.bumptech.glide.d_2.i0(builder, "PROXY_SCREEN", null, null, null, null, null, NavGraphComposables.enterTransitionLambda, 126)
                com.bumptech.glide.d_2.i0(builder, "update", null, null, null, null, null, NavGraphComposables.exitTransitionLambda, 126)
                val host = firstCapture as RouteHost
                AddressHelpers.addComposable(builder, ChatRoutes.name(), ChatRoutes.args(), ComposeLambda(NavRouteLambda(host, 1), true, 1936818919))
                val hostState = secondCapture as ScreenHostState
                com.bumptech.glide.d_2.i0(builder, SuperGroupsRoute.name(), SuperGroupsRoute.args(), null, null, null, null, ComposeLambda(SwitchLambda(host, hostState, fourthCapture as ObservableValue, 0), true, -964769524), 124)
                com.bumptech.glide.d_2.i0(builder, NewUserStoriesRoute.name(), NewUserStoriesRoute.args(), null, null, null, null, ComposeLambda(NavRouteLambda(host, 9), true, 456020779), 124)
                com.bumptech.glide.d_2.i0(builder, "preview", null, null, null, null, null, ComposeLambda(NavRouteLambda(host, 10), true, 1876811082), 126)
                com.bumptech.glide.d_2.i0(builder, "registration", null, null, null, null, null, ComposeLambda(NavRouteLambda(host, 11), true, -997365911), 126)
                com.bumptech.glide.d_2.i0(builder, "new_address", null, null, null, null, null, ComposeLambda(NavRouteLambda(host, 12), true, 423424392), 126)
                com.bumptech.glide.d_2.i0(builder, "account_was_removed", null, null, null, null, null, ComposeLambda(NavRouteLambda(host, 13), true, 1844214695), 126)
                com.bumptech.glide.d_2.i0(builder, CsatRoute.name(), CsatRoute.args(), null, null, null, null, ComposeLambda(NavRouteLambda(host, 14), true, -1029962298), 124)
                com.bumptech.glide.d_2.i0(builder, TordeLixRoute.name(), TordeLixRoute.args(), null, null, null, null, ComposeLambda(NavRouteLambda(host, 15), true, 390828005), 124)
                NavHostHelpers.addDestination(builder, "bonuses", EmptyItems, NavGraphComposables.contentLambda)
                NavHostHelpers.addDestination(builder, BonusRulesRoute.name(), BonusRulesRoute.args(), ComposeLambda(RouteContentLambda(host, 0), true, 1417019046))
                NavHostHelpers.addDestination(builder, BonusLevelsRoute.name(), BonusLevelsRoute.args(), ComposeLambda(RouteContentLambda(host, 1), true, -1457157947))
                NavHostHelpers.addDestination(builder, BonusHistoryRoute.name(), BonusHistoryRoute.args(), ComposeLambda(RouteContentLambda(host, 2), true, -36367644))
                // One HostStateLambda is created and used for the bucket address destination.
                val hostStateLambda = HostStateLambda(hostState)
                NavHostHelpers.addDestination(builder, BucketAddressRoute.name(), BucketAddressRoute.args(), ComposeLambda(WrappedContent(host, 5, hostStateLambda), true, 1596874991))
                com.bumptech.glide.d_2.i0(builder, "bucket", null, null, null, null, null, ComposeLambda(HostStateRouteLambda(host, hostState, 0), true, -1128539561), 126)
                NavHostHelpers.addDestination(builder, BucketOptionsRoute.name(), BucketOptionsRoute.args(), ComposeLambda(RouteContentLambda(host, 3), true, 1384422659))
                NavHostHelpers.addDestination(builder, BucketCommentRoute.name(), BucketCommentRoute.args(), ComposeLambda(RouteContentLambda(host, 4), true, -1489754334))
                com.bumptech.glide.d_2.i0(builder, "orders_list", null, null, null, null, null, ComposeLambda(NavRouteLambda(host, 0), true, 292250742), 126)
                NavHostHelpers.addDestination(builder, OrderDetailsRoute.name(), OrderDetailsRoute.args(), ComposeLambda(RouteContentLambda(host, 5), true, -68964031))
                NavHostHelpers.addDestination(builder, "refused_notice_screen", EmptyItems, ComposeLambda(RouteContentLambda(host, 6), true, 1351826272))
                NavHostHelpers.addDestination(builder, RefusedNoticeDetailsRoute.name(), RefusedNoticeDetailsRoute.args(), ComposeLambda(RouteContentLambda(host, 7), true, -1522350721))
                com.bumptech.glide.d_2.i0(builder, FeedbackRoute.name(), FeedbackRoute.args(), null, null, null, null, ComposeLambda(HostStateRouteLambda(host, hostState, 1), true, 1713041045), 124)
                NavHostHelpers.addDestination(builder, "negative_feedback_screen", EmptyItems, ComposeLambda(RouteContentLambda(host, 8), true, -101560418))
                AddressHelpers.addComposable(builder, FeedbackDialogRoute.name(), FeedbackDialogRoute.args(), ComposeLambda(NavRouteLambda(host, 5), true, -758864560))
                // The back callback is captured by the profile edit screen only.
                val onBack = thirdCapture as () -> Any?
                com.bumptech.glide.d_2.i0(builder, "profile_edit", null, RouteTransition.profileEditEnter, RouteTransition.profileEditExit, null, null, ComposeLambda(androidx.navigation.compose.r_2(onBack, 1, host), true, -513354169), 102)
                com.bumptech.glide.d_2.i0(builder, "profile", null, ProfileTransition.enter, ProfileTransition.exit, null, null, ComposeLambda(HostStateRouteLambda(host, hostState, 2), true, -1161135948), 102)
                com.bumptech.glide.d_2.i0(builder, ProfileSettingsRoute.name(), ProfileSettingsRoute.args(), null, null, null, null, ComposeLambda(HostStateRouteLambda(host, hostState, 3), true, 259654355), 124)
                com.bumptech.glide.d_2.i0(builder, ProfileDetailsRoute.name(), ProfileDetailsRoute.args(), null, null, null, null, ComposeLambda(NavRouteLambda(host, 6), true, 1680444658), 124)
                com.bumptech.glide.d_2.i0(builder, "chat", null, RouteTransition.chatEnter, RouteTransition.chatExit, null, null, ComposeLambda(NavRouteLambda(host, 7), true, -1193732335), 102)
                com.bumptech.glide.d_2.i0(builder, ChatAttachmentRoute.name(), ChatAttachmentRoute.args(), null, null, null, null, ComposeLambda(NavRouteLambda(host, 8), true, 227057968), 124)
                NavHostHelpers.addDestination(builder, ChatSheetRoute.name(), ChatSheetRoute.args(), ComposeLambda(RouteContentLambda(host, 11), true, 787288510))
                NavHostHelpers.addDestination(builder, SupportSheetRoute.name(), SupportSheetRoute.args(), ComposeLambda(RouteContentLambda(host, 12), true, -2086888483))
                NavHostHelpers.addDestination(builder, InfoSheetRoute.name(), InfoSheetRoute.args(), ComposeLambda(RouteContentLambda(host, 13), true, -666098180))
                NavHostHelpers.addDestination(builder, ConfirmSheetRoute.name(), ConfirmSheetRoute.args(), ComposeLambda(RouteContentLambda(host, 14), true, 754692123))
            }
            else -> {
                // Every registration screen shares the same view model and screen state, so they
                // all see one flow state.
                val viewModel = firstCapture as RegistrationViewModel
                val screenState = secondCapture as ObservableValue
                com.bumptech.glide.d_2.i0(builder, "phone", null, null, null, null, null, ComposeLambda(androidx.navigation.compose.r_2(viewModel, 8, screenState), true, -304229642), 126)
                val host = thirdCapture as RouteHost
                ScreenHelpers.addScreen(builder, "code", ComposeLambda(ScreenLambda(viewModel, screenState, host, 15), true, 1083355709))
                ScreenHelpers.addScreen(builder, "welcome_bonus_start", ComposeLambda(WelcomeBonusLambda(viewModel, screenState, 0), true, 2878644))
                ScreenHelpers.addScreen(builder, "welcome_bonus_success", ComposeLambda(WelcomeBonusLambda(viewModel, screenState, 1), true, -1265791435))
                ScreenHelpers.addScreen(builder, "welcome_bonus_fail", ComposeLambda(WelcomeBonusLambda(viewModel, screenState, 2), true, 1760505782))
                // This destination reuses the name "new_address" from the main graph, but here it
                // is wired to the registration view model and callback.
                ScreenHelpers.addScreen(builder, "new_address", ComposeLambda(ScreenLambda(fourthCapture as NewAddressCallback, viewModel, host, 16), true, 491835703))
            }
        }
    }

    fun invoke(scope: ListBuilderScope) {
        when (kind) {
            9 -> {
                val items = firstCapture as ItemList
                val size = items.size()
                val content = ListItemContent(items, secondCapture as ListTheme, thirdCapture as ((Any?) -> Any?)?, fourthCapture as ((Any?) -> Any?)?, 0)
                ListBuilderScope.items(scope, size, ComposeLambda(content, true, -648101934))
            }
            10 -> {
                ListBuilderScope.item(scope, ActionMapper.header)
                val pagedItems = firstCapture as PagedItems?
                val refresh = (pagedItems?.loadStates?.value as CombinedStates?)?.source?.refresh
                // While a refresh is loading, only the header and one loading item are emitted,
                // and the paged content is skipped.
                if (refresh == LoadingStatus) {
                    ListBuilderScope.item(scope, ActionMapper.loadingItem)
                } else {
                    // A prepend in progress puts a loading item above the paged content. An append
                    // in progress puts one below it.
                    val prepend = (pagedItems?.loadStates?.value as CombinedStates?)?.source?.prepend
                    if (prepend == LoadingStatus) {
                        ListBuilderScope.item(scope, ActionMapper.loadingItem)
                    }
                    val headerState = secondCapture as ObservableValue
                    val expanded = thirdCapture as Boolean?
                    val viewModel = fourthCapture as ChatViewModel
                    ListBuilderScope.item(scope, ComposeLambda(ListHeaderContent(headerState, expanded, viewModel, 4), true, 1769340732))
                    // With null paged items, the header and the chat header item are still
                    // emitted, but no list rows are added.
                    if (pagedItems != null) {
                        // The row count comes from the current snapshot, not from the load states.
                        val count = (pagedItems.snapshot.value as ItemSnapshot).itemCount()
                        ListBuilderScope.items(scope, count, ComposeLambda(androidx.navigation.compose.r_2(pagedItems, 3, viewModel), true, -766559840))
                    }
                    val append = (pagedItems?.loadStates?.value as CombinedStates?)?.source?.append
                    if (append == LoadingStatus) {
                        ListBuilderScope.item(scope, ActionMapper.loadingItem)
                    }
                }
            }
            // Unlike kind 9, these rows get keys from the mapper, so each row keeps its identity
            // when the list changes.
            11 -> {
                val sites = firstCapture as ItemList
                val theme = secondCapture as ObservableValue
                val onClick = thirdCapture as ((Any?) -> Any?)?
                val onLongClick = fourthCapture as ((Any?) -> Any?)?
                val keys = ItemKeys.standard
                val size = sites.size()
                val keyMapper = ListItemMapper(4, sites, keys)
                val content = ComposeLambda(ListItemContent(sites, theme, onClick, onLongClick, 1), true, -632812321)
                (scope as ListBuilderImpl).addItems(size, null, keyMapper, content)
            }
            else -> {
                // The header lambda is built only when the state asks for a header. The same
                // instance is then handed to every category.
                val screenState = firstCapture as ObservableValue
                var header: EventDispatchLambda? = null
                if ((screenState.value as MenuCategoriesScreenState).showHeader) {
                    header = EventDispatchLambda(secondCapture as MenuCategoriesViewModel, 3)
                }
                val categories = (screenState.value as MenuCategoriesScreenState).categories
                val viewModel = secondCapture as MenuCategoriesViewModel
                val selectedId = thirdCapture as String?
                for (category in categories as Iterable<Category>) {
                    // True only when there is more than one category. It is read again from the
                    // state on each pass.
                    val hasSeveral = (screenState.value as MenuCategoriesScreenState).categories.size() > 1
                    val columnCount = (screenState.value as MenuCategoriesScreenState).columnCount
                    val isNewBadges = (screenState.value as MenuCategoriesScreenState).isNewBadges
                    ProfileScreen.categoryItems(
                        scope,
                        category,
                        androidx.compose.foundation.layout.c_2(viewModel, 28, category),
                        EventHandlerLambda(viewModel, 0),
                        EventHandlerLambda(viewModel, 1),
                        androidx.compose.foundation.layout.c_2(viewModel, 29, selectedId),
                        EventHandlerLambda(viewModel, 2),
                        hasSeveral,
                        columnCount,
                        isNewBadges,
                        header
                    )
                    // Each category's footer follows its own items, so headers and footers
                    // alternate per category.
                    ProfileScreen.categoryFooter(scope, category.content)
                }
                // The spacer always comes last, even when there are no categories.
                ListBuilderScope.item(scope, ComposeLambda(LazyItemSpacerLambda(fourthCapture as CompositionState, 0), true, 1034342903))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                buildNavHost(p1 as NavHostBuilder)
                return Unit
            }
            8 -> {
                val config = p1 as ClientConfig
                // Set before any plugin is installed, so it applies to every call this client
                // makes.
                config.expectSuccess = true
                val defaults = ConfigBuilderLambda(4, firstCapture as DeviceInfo)
                config.install(RequestDefaults.plugin, defaults)
                config.configure(ClientBlocks.engine)
                // The validator receives the session store, auth events and error reporter
                // captured by this lambda.
                CallValidation.install(config, ValidatorLambda(secondCapture as SessionStore, thirdCapture as AuthEvents, fourthCapture as ErrorReporter, 5))
                config.install(ContentPlugin.plugin, JsonSetup.block)
                config.install(LoggingPlugin.plugin, ClientBlocks.extra)
                return Unit
            }
            // These kinds dispatch again inside invoke(ListBuilderScope). Kind 12 falls through to
            // the category branch there.
            9, 10, 11, 12 -> {
                invoke(p1 as ListBuilderScope)
                return Unit
            }
            // The page index is stored first and then read back for the comparison.
            13 -> {
                val page = (p1 as Number).toInt()
                // The last page is size - 1. With 3 items, page 2 completes and pages 0 and 1 move
                // on. With an empty list the target is -1, so a non-negative page always moves on.
                val currentPage = firstCapture as CompositionState
                currentPage.value = page
                // On the last page the mover completes; otherwise it advances and focus is released.
                if ((currentPage.value as Number).toInt() == (secondCapture as ItemList).size() - 1) {
                    (thirdCapture as FocusMover).complete()
                } else {
                    (thirdCapture as FocusMover).moveNext()
                    (fourthCapture as FocusController).release(false)
                }
                return Unit
            }
            14 -> {
                buildNavHost(p1 as NavHostBuilder)
                return Unit
            }
            else -> return createDisposableEffect(p1 as EffectScope)
        }
    }
}
