package app.nav

import android.os.Bundle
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
import app.descriptors.TypeOwner
import app.device.DeviceInfo
import app.effects.ComposableDisposable
import app.errors.ErrorReporter
import app.focus.FocusController
import app.focus.FocusMover
import app.foundation.ScrollPosition
import app.foundation.WrappedContent
import app.functions.ComposeLambda
import app.gestures.ScrollConsumer
import app.http.ClientConfig
import app.http.plugins.CallValidation
import app.http.plugins.RequestDefaults
import app.httpsetup.ClientBlocks
import app.interceptors.ValidatorLambda
import androidx.compose.ui.layout.MeasureScope as MeasureContext
import androidx.compose.ui.layout.Placeable.PlacementScope as PlaceScope
import app.lists.EmptyItems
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
import app.resolve.DescriptorLookup
import androidx.navigation.NavGraphBuilder as NavHostBuilder
import app.routing.RouteController
import app.routing.RouteDestination
import app.routing.RouteEntry
import app.routing.RouteHost
import app.rowlayout.MeasuredChild
import app.rowlayout.MeasuredRow
import app.rowlayout.RowPlacer
import app.screens.ScreenHelpers
import app.serialization.JsonSetup
import app.session.SessionStore
import app.sites.ItemKeys
import app.tasks.ListBuilderImpl
import app.tasks.ListBuilderScope
import app.textfield.DisposeResult
import app.textfield.FieldState
import app.textinput.InputOptions
import app.textinput.InputService
import app.textinput.InputValue
import app.textsession.InputSessions
import app.timing.AnimationTiming
import tips.ScrollToTipCoroutine
import tips.TipsState
import app.transitions.ProfileTransition
import app.types.DefaultTypeRefiner
import app.types.TypeRefiner
import app.screens.ScreenLambda
import app.ui.menu.NavHostHelpers
import app.ui.menu.ProfileScreen
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// One class holds several lambda bodies; kind selects which one runs.
internal class MultiCaseLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Packs the arguments into the shared slots for kind 5: controller, destination and args come
     * first and the navigated flag goes fourth. When invoked, kind 5 sets that flag to true before
     * it pushes the destination onto the back stack.
     */
    constructor(navigated: Ref.BooleanRef?, controller: RouteController?, destination: RouteDestination?, args: Bundle?) :
        this(controller, destination, args, navigated, 5)

    /**
     * Kind 4 restarts the text input session only when a service is present and the field is
     * focused, and it always returns DisposeResult(0). Every other kind launches the scroll-to-tip
     * coroutine only when the tips state asks for a scroll.
     */
    fun createDisposableEffect(scope: EffectScope): EffectResult {
        when (kind) {
            4 -> {
                val service = firstCapture as InputService?
                if (service != null) {
                    val fieldState = secondCapture as FieldState
                    if (fieldState.isFocused()) {
                        fieldState.inputSession = InputSessions.restart(
                            service,
                            thirdCapture as InputValue,
                            fieldState.editProcessor,
                            fourthCapture as InputOptions,
                            fieldState.valueCallback,
                            fieldState.actionCallback
                        )
                    }
                }
                return DisposeResult(0)
            }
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

    fun onFrameUpdate(frame: AnimationFrame) {
        when (kind) {
            0 -> {
                val animated = firstCapture as Animated
                AnimationTiming.updateState(frame, animated.state)
                // The clamped value differs from the frame value only when the frame overshoots
                // the allowed range.
                val clamped = Animated.clamp(animated, frame.currentValue())
                if (clamped != frame.currentValue()) {
                    // On overshoot, the clamped value is written to both states, the callback
                    // runs, the frame is cancelled and the flag is set. Without overshoot, only
                    // the callback runs.
                    animated.state.valueState.value = clamped
                    (secondCapture as AnimationValueState).valueState.value = clamped
                    (thirdCapture as ((Any?) -> Any?)?)?.invoke(animated)
                    frame.cancel()
                    (fourthCapture as Ref.BooleanRef).element = true
                } else {
                    (thirdCapture as ((Any?) -> Any?)?)?.invoke(animated)
                }
            }
            else -> {
                val current = (frame.currentValue() as Number).toFloat()
                val lastValue = firstCapture as Ref.FloatRef
                // The delta is measured from the previous frame value. For example, last = 10 and
                // current = 25.5 give 15.5. If only 14.9 is consumed, the gap is 0.6, which is
                // over 0.5, so the frame is cancelled. A consumption of 15.0 leaves a gap of
                // exactly 0.5 and the scroll goes on.
                val delta = current - lastValue.element
                val consumed = (secondCapture as ScrollConsumer).scrollBy(delta)
                // The last value is updated even when this frame ends up cancelled.
                lastValue.element = (frame.currentValue() as Number).toFloat()
                (thirdCapture as Ref.FloatRef).element = (frame.converter.fromVector.invoke(frame.velocity) as Number).toFloat()
                // Stop when the scroll did not consume the whole delta.
                if (abs(delta - consumed) > 0.5f) {
                    frame.cancel()
                }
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
            0 -> {
                onFrameUpdate(p1 as AnimationFrame)
                return Unit
            }
            1 -> {
                // Advances every child animation of the transition to the current frame time.
                val frameTime = (p1 as Number).toLong()
                // When a time state is present, its value overrides the frame time for "now".
                // startTime is always set from the raw frame time.
                val timeState = (firstCapture as CompositionState).value as ObservableValue?
                val now = if (timeState != null) (timeState.value as Number).toLong() else frameTime
                val transition = secondCapture as RepeatingTransition
                val animations = transition.animations
                // Long.MIN_VALUE marks a transition that has not started yet. A changed duration
                // scale also restarts timing. Either way every child is marked restart-pending, so
                // each child re-bases its own offset against the new start.
                if (transition.startTime == Long.MIN_VALUE ||
                    (thirdCapture as Ref.FloatRef).element != AnimationTiming.durationScale((fourthCapture as TaskScope).coroutineContext)
                ) {
                    transition.startTime = frameTime
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            (content[index] as TransitionChild).restartPending = true
                        } while (++index < count)
                    }
                    (thirdCapture as Ref.FloatRef).element = AnimationTiming.durationScale((fourthCapture as TaskScope).coroutineContext)
                }
                // The scale read here is the one just refreshed above, so both branches see the
                // current value.
                val durationScale = (thirdCapture as Ref.FloatRef).element
                // A zero scale means animations do not play. Each child jumps straight to its
                // target value and stays restart-pending, and this branch leaves runningState
                // unchanged.
                if (durationScale == 0.0f) {
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            val child = content[index] as TransitionChild
                            child.valueState.value = child.animation.targetValue
                            child.restartPending = true
                        } while (++index < count)
                    }
                } else {
                    // Elapsed time is stretched by the scale. For example, now - startTime = 1000
                    // with scale 2.0 gives a play time of 500.
                    val playTime = ((now - transition.startTime) / durationScale).toLong()
                    val count = animations.size
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        allFinished = true
                        do {
                            val child = content[index] as TransitionChild
                            if (!child.isFinished) {
                                child.owner.refreshState.value = false
                                if (child.restartPending) {
                                    child.restartPending = false
                                    // A child that restarts takes the current play time as its
                                    // zero point. Its first sampled play time is therefore 0.
                                    child.playTimeOffset = playTime
                                }
                                val childPlayTime = playTime - child.playTimeOffset
                                child.valueState.value = child.animation.valueAt(childPlayTime)
                                child.isFinished = child.animation.isFinishedAt(childPlayTime)
                            }
                            // Children that are already finished still count here. With no
                            // children at all, allFinished stays true and the transition reports
                            // as not running.
                            if (!child.isFinished) {
                                allFinished = false
                            }
                        } while (++index < count)
                    } else {
                        allFinished = true
                    }
                    // The transition keeps running while at least one child is unfinished.
                    transition.runningState.value = !allFinished
                }
                return Unit
            }
            2 -> {
                onFrameUpdate(p1 as AnimationFrame)
                return Unit
            }
            3 -> {
                val placeScope = p1 as PlaceScope
                val children = (firstCapture as MeasuredRow).children
                val placer = secondCapture as RowPlacer
                val positions = thirdCapture as IntArray
                val measureContext = fourthCapture as MeasureContext
                val count = children.size
                // Positions are read by the same index as the children, so the array must hold at
                // least one entry per child.
                if (count > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        placer.place(placeScope, content[index] as MeasuredChild, positions[index], measureContext.layoutDirection)
                    } while (++index < count)
                }
                return Unit
            }
            // Kind 4 restarts the input session. Kinds above 14 reach the tips branch through the
            // final else.
            4 -> return createDisposableEffect(p1 as EffectScope)
            // The flag is set before the back-stack call, so it reads true even if that call
            // throws.
            5 -> {
                val entry = p1 as RouteEntry
                (fourthCapture as Ref.BooleanRef).element = true
                (firstCapture as RouteController).addToBackStack(secondCapture as RouteDestination, thirdCapture as Bundle?, entry, EmptyItems)
                return Unit
            }
            // This always returns null. When an owner with a class id is found, the cast throws
            // ClassCastException for any refiner that is not a DefaultTypeRefiner.
            6 -> {
                val refiner = p1 as TypeRefiner
                val owner = firstCapture as TypeOwner?
                if (owner != null) {
                    val classId = DescriptorLookup.classIdOf(owner)
                    if (classId != null) {
                        refiner as DefaultTypeRefiner
                    }
                }
                return null
            }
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
