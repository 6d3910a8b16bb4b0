/*
 * Runs one of many UI actions chosen by an integer kind, using an untyped receiver and argument
 * that each branch casts to what that kind expects. The actions include launching coroutines,
 * navigating, sending view model events, toggling camera flash, sending analytics and opening
 * links. invoke is the single entry point. Kind 2 builds Pusher connection options, kinds 21, 24
 * and 25 build a view model through loadInstance, and every other kind runs invokeAction and
 * returns Unit. The kind, receiver and argument are fixed at construction, so the caller must pair
 * each kind with matching types or the casts throw ClassCastException.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import analytics2.AnalyticsHelper
import auth.AuthStore as AuthManager
import app.banners.BannerItem
import app.basket2.BasketViewModel as CheckoutViewModel
import app.screen.events2.ClosePromoClickEvent
import app.session.PaymentsViewModel as CardPaymentViewModel
import app.session.OnPaymentClicked as CardPicked
import app.session.PaymentsScreenOpenParams as CardScreenParams
import payment.models.PaymentSource as NewCardScenarioInput
import app.payment.Payment as PaymentCard
import app.catalog.SuperGroupBanner
import app.catalog.CatalogViewModel
import app.catalog.SuperGroupLineButtonItem
import app.util.AppUtils
import app.core.AppServices as FeatureComponents
import app.delivery.DeliveryOption
import app.analytics2.ScreenProvider
import app.favorites.FavoritesViewModel
import app.favoritesevents.FavoriteProductClicked
import app.courier.StateUpdateLambda as FeedStateUpdate
import app.order2.DetailOrder
import app.events.SaveClickedEvent
import app.events.NewCardViewModel
import app.discovery.GroupedSearchCategories as OptionGroup
import app.discovery.SearchCategory
import app.order.BottomOrderContainerViewModel as OrderDetailsViewModel
import app.ui.events.OnOrderClickAction as OrderHistoryItemClicked
import app.ui.events.ClosePromosClickAction
import app.orders.OrdersListViewModel as OrderHistoryViewModel
import app.courier.DetailOrderViewModel
import app.markers.OrderEvent as OrderInProgressStatus
import app.order.state.BottomOrderContainerState as OrderScreenState
import app.order.state.OnOrderButtonClickEvent as TrackOrderClicked
import app.payment.ConfirmPaymentCompleteEvent
import app.profile4.ProfileViewModel
import promo.Promo
import app.navigation4.OnClosePromoClick
import payment.card.NewCardPayParams
import androidx.lifecycle.ViewModel as FeatureScreenViewModel
import app.serialization.NetworkPrefs as ServerSettings
import app.rewards.SocialMedia as SocialLink
import stories.Story as StoryItem
import app.supergroup.SuperGroupState
import app.tiles.LinkEntry
import app.tiles.TileEntry
import app.tracking.LineButtonTracker
import app.tracking.TileTracker
import com.pusher.client.PusherOptions
import com.pusher.client.util.HttpAuthorizer
import pusher.setServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several UI callbacks, selected by [type], with [receiver] and [argument].
 */
class DeferredAction : Function0<Any?> {
    /**
     * Selects the branch in invoke, invokeAction and loadInstance; it never changes after
     * construction.
     */
    @JvmField
    val type: Int

    /**
     * Its type depends on the kind, for example a CoroutineScope for kind 0, a NavHostController
     * for kind 1 and a Context for kinds 21, 24 and 25.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(type: Int, receiver: Any?, argument: Function1<*, *>) {
        // This constructor takes the kind first and requires a one-parameter function as the
        // argument. The other constructor takes the receiver first and accepts any payload.
        this.receiver = receiver
        this.type = type
        this.argument = argument
    }

    constructor(receiver: Any?, kind: Int, payload: Any?) {
        this.type = kind
        this.receiver = receiver
        this.argument = payload
    }

    /**
     * Kinds without their own branch here, including any kind invoke sends here beyond 28, reach
     * the final branch, which expects a ProfileViewModel receiver and a Promo argument and
     * dispatches OnClosePromoClick with the promo id.
     */
    fun invokeAction(): Unit {
        val kind = this.type
        when (kind) {
            // Launches the suspend block wrapped in InvokeCoroutine inside the receiver scope and
            // returns at once without waiting for it to finish.
            0 -> {
                (receiver as CoroutineScope).launch(
                    block = InvokeCoroutine(
                        argument as suspend () -> Unit,
                    ),
                )
                return
            }
            // Drops any saved back stack state for the route, pops the current entry, and only
            // then navigates to "update", so "update" takes the place of the popped entry.
            1 -> {
                val navController = receiver as NavHostController
                val route = argument as String
                navController.clearBackStack(route)
                navController.popBackStack()
                navController.navigate("update")
                return
            }
            3 -> {
                val viewModel = receiver as DetailOrderViewModel
                val event = argument as DetailOrder
                viewModel.updateState(FeedStateUpdate(event, 1))
                return
            }
            // Dispatches ClosePromoClickEvent with the promo's id to the checkout view model.
            4 -> {
                (receiver as CheckoutViewModel).dispatch(
                    ClosePromoClickEvent(
                        (argument as Promo).id,
                    ),
                )
                return
            }
            // The state is flipped first and then read again, so the new value decides the flash
            // mode. A state of false becomes true and sets mode 1, which is CameraX flash on; a
            // state of true becomes false and sets mode 2, which is flash off.
            5 -> {
                val account = argument as MutableState<Boolean>
                account.value = !account.value
                val imageAnalysis = receiver as ImageCapture
                val mode = if ((argument as MutableState<Boolean>).value) 1 else 2
                imageAnalysis.flashMode = mode
                return
            }
            // Kinds 6 and 7 hand data to the argument callback: kind 6 passes the banner's payload
            // and kind 7 passes the whole story.
            6 -> {
                (argument as Function1<Any?, Any?>).invoke((receiver as BannerItem).payload)
                return
            }
            7 -> {
                (argument as Function1<Any?, Any?>).invoke(receiver as StoryItem)
                return
            }
            // The receiver here is a two-argument callback, given the tile's code and target in
            // that order.
            8 -> {
                val entry = argument as TileEntry
                (receiver as Function2<Any?, Any?, Any?>).invoke(entry.code, entry.target)
                return
            }
            // Calls the receiver with the banner id as an Int and its title, then sends a "banner"
            // event to each of the three trackers. The title is sent as both the group title and
            // the category name. If the callback throws, no analytics are sent.
            9 -> {
                val loc = argument as SuperGroupBanner
                (receiver as Function2<Any?, Any?, Any?>).invoke(loc.getId().toInt(), loc.getTitle())
                listOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.tertiaryAuth,
                    AnalyticsHelper.secondaryAuth,
                ).iterator().forEach { tracker ->
                    tracker.track("banner", "root" to "menu", "title_group" to loc.getTitle(), "category_name" to loc.getTitle())
                }
                return
            }
            // Reports the button through the receiver tracker with position 0, then sends a banner
            // event for the same source link.
            10 -> {
                val btn = argument as SuperGroupLineButtonItem
                (receiver as LineButtonTracker).invoke(
                    btn.title,
                    "line_button",
                    0,
                    btn.sourceLink,
                )
                AppUtils.sendBannerEvent(btn.sourceLink, "line_button", null)
                return
            }
            // Kinds 11 and 12 both open an item in the catalog by id, taken from a Promo for kind
            // 11 and from a LinkEntry for kind 12.
            11 -> {
                (receiver as CatalogViewModel).openItem((argument as Promo).id)
                return
            }
            12 -> {
                (receiver as CatalogViewModel).openItem((argument as LinkEntry).id)
                return
            }
            // Reports a tile click of type "tile" with 0 and the tile position narrowed to Int.
            13 -> {
                val ev = argument as TileEntry
                (receiver as TileTracker).trackTileClick(
                    ev.source,
                    "tile",
                    0,
                    ev.position.toInt(),
                    ev.target,
                )
                return
            }
            // Kinds 14 and 15 pass the category or the grouped categories straight to the argument
            // callback.
            14 -> {
                (argument as Function1<Any?, Any?>).invoke(receiver as SearchCategory)
                return
            }
            15 -> {
                (argument as Function1<Any?, Any?>).invoke(receiver as OptionGroup)
                return
            }
            16 -> {
                val groupState = ((receiver as State<*>).value as SuperGroupState).isTordeLixEnabled
                return
            }
            // Passes the delivery option's value, not the option itself, to the callback.
            17 -> {
                (argument as Function1<Any?, Any?>).invoke((receiver as DeliveryOption).value)
                return
            }
            // Dispatches TrackOrderClicked with the order id only while the order status is
            // OrderInProgressStatus; any other status does nothing.
            18 -> {
                val pin = argument as State<OrderScreenState>
                if (pin.value.order.orderStatus is OrderInProgressStatus) {
                    val route = pin.value.order.orderStatus
                    (receiver as OrderDetailsViewModel).dispatch(TrackOrderClicked((route as OrderInProgressStatus).orderId))
                }
                return
            }
            // Kinds 19 and 20 dispatch the promo id and the order id to the detail order and order
            // history view models.
            19 -> {
                val uid = argument as Promo
                (receiver as DetailOrderViewModel).dispatch(ClosePromosClickAction(uid.id))
                return
            }
            20 -> {
                val started = argument as DetailOrder
                (receiver as OrderHistoryViewModel).dispatch(OrderHistoryItemClicked(started.id))
                return
            }
            // A null keyboard controller is allowed and only skips hiding the keyboard; the save
            // event is dispatched in both cases.
            22 -> {
                val composite = receiver as SoftwareKeyboardController?
                if (composite != null) {
                    composite.hide()
                }
                (argument as NewCardViewModel).dispatch(
                    SaveClickedEvent.instance,
                )
                return
            }
            // Kinds 23 and 27 wrap the chosen card or the promo id in an event for the payments or
            // favorites view model.
            23 -> {
                (receiver as CardPaymentViewModel).onEvent(
                    CardPicked(argument as PaymentCard),
                )
                return
            }
            // Forwards the payment confirmation result to the callback.
            26 -> {
                val page = receiver as ConfirmPaymentCompleteEvent
                (argument as Function1<Any?, Any?>).invoke(
                    page.result,
                )
                return
            }
            27 -> {
                (receiver as FavoritesViewModel).onEvent(
                    FavoriteProductClicked((argument as Promo).id),
                )
                return
            }
            // The social_media_button event is sent to all three trackers before the link is
            // opened, so it is recorded even when opening fails. Any exception from parsing the
            // URI or starting the VIEW activity, such as no app being able to handle it, is caught
            // and ignored.
            28 -> {
                val link = receiver as SocialLink
                listOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.tertiaryAuth,
                    AnalyticsHelper.secondaryAuth,
                ).iterator().forEach { tracker ->
                    tracker.track("social_media_button", "title" to link.analyticsName)
                }
                try {
                    val url = Uri.parse(link.link)
                    (argument as Context).startActivity(Intent("android.intent.action.VIEW", url))
                } catch (e: Exception) {
                    return
                }
                return
            }
            else -> {
                (receiver as ProfileViewModel).dispatch(
                    OnClosePromoClick((argument as Promo).id),
                )
                return
            }
        }
    }

    /**
     * Kinds 21 and 24 build from the new card screen, and every other kind is read as feature
     * screen args. Each model is returned as built.
     */
    fun loadInstance(): ViewModel {
        // Kind 25, like any kind other than 21 or 24, takes the final branch, which needs a
        // Context receiver and NewCardPayParams argument. Kind 21 wraps its payment source in
        // CardScreenParams with false, while kind 24 takes ready-made params. Only the view model
        // from each provider is returned; the component that built it is not kept.
        val kind = this.type
        when (kind) {
            21 -> {
                return (ScreenProvider.createPaymentsScreen(
                    receiver as Context,
                    CardScreenParams(false, argument as NewCardScenarioInput),
                ).newCardViewModelProvider.get() as NewCardViewModel)
            }
            24 -> {
                return (ScreenProvider.createPaymentsScreen(
                    receiver as Context,
                    argument as CardScreenParams,
                ).paymentsViewModelProvider.get() as CardPaymentViewModel)
            }
            else -> {
                return (FeatureComponents.resolvePayFeatures(
                    receiver as Context,
                    argument as NewCardPayParams,
                ).payViewModelProvider.get() as FeatureScreenViewModel)
            }
        }
    }

    /**
     * Kind 2 returns PusherOptions, kinds 21, 24 and 25 return the view model from loadInstance,
     * and every other kind runs invokeAction and returns Unit.
     */
    override fun invoke(): Any? {
        val kind = this.type
        when (kind) {
            0 -> {
                invokeAction()
                return Unit
            }
            1 -> {
                invokeAction()
                return Unit
            }
            2 -> {
                // The authorizer endpoint is the stored base URL with "pusher_authenticate"
                // appended directly. A missing or null preference falls back to the built-in
                // default, and a stored base without a trailing slash would join the two without a
                // separator.
                val options = PusherOptions()
                options.setServer((receiver as ServerSettings).pusherUrl)
                val source = receiver as ServerSettings
                val messenger = argument as AuthManager
                val url = (source.prefs.getString("url_key", "https://api.service.example/v4/") ?: "https://api.service.example/v4/") + "pusher_authenticate"
                val authorizer = HttpAuthorizer(url)
                val account = messenger.getAuthData()
                // The bearer header is added only when both the auth data and its access token are
                // non-null. Its value is fixed when the options are built, so a later token change
                // does not reach these options.
                if (account != null) {
                    val token = account.accessToken
                    if (token != null) {
                        val headerValue = "Bearer " + token
                        authorizer.setHeaders(
                            mapOf("Authorization" to headerValue),
                        )
                    }
                }
                options.setAuthorizer(authorizer)
                return options
            }
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                invokeAction()
                return Unit
            }
            21 -> {
                return loadInstance()
            }
            22 -> {
                invokeAction()
                return Unit
            }
            23 -> {
                invokeAction()
                return Unit
            }
            24 -> {
                return loadInstance()
            }
            25 -> {
                return loadInstance()
            }
            26, 27, 28 -> {
                invokeAction()
                return Unit
            }
            else -> {
                invokeAction()
                return Unit
            }
        }
    }
}
