package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.events.NewCardScreen
import app.profile4.ProfileMenuScreen
import app.profileedit.ProfileSettingsScreen
import app.ui.menu.AccountMenuScreen
import app.ui.menu.FeedbackScreen
import navigation.ProfileScreen
import payment.card.WalletOption
import payment.models.PaymentSource
import payment.models.PaymentSourceDefault
import payment.models.Sec3dData
import payment.sec3d.Sec3dScreen

/**
 * The content of the main graph's routes that also get the screen's snackbar host: the basket,
 * an order's feedback, the profile and its settings; [kind] picks the route (MultiCaseLambda kind
 * 7 registers them).
 */
class HostStateRouteLambda(
    private val host: NavHostController,
    private val hostState: SnackbarHostState,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            // "bucket": the basket; the address opens the address list, the payment the payment
            // methods, a placed order its details.
            0 -> app.basket2.BasketScreen(
                host,
                entry,
                openAddresses = { DeepLinks.route("address_list", host) },
                openPayments = { DeepLinks.route("payments_list", host) },
                openNewCard = { host.navigate("new_card") },
                openSec3d = { params, data -> openSec3d(params, data) },
                openOrder = ::openPlacedOrder,
            )
            // FeedbackRoute: an order's feedback; a 3-D Secure check and a new card open their
            // screens, and the next step is the route the feedback names.
            1 -> FeedbackScreen(
                entry,
                orderId = FeedbackRoute.orderIdArg.reader(entry.arguments) as String? ?: "",
                nextNavigation = { host.popBackStack() },
                onBack = { host.popBackStack() },
                showSec3d = { _, orderId ->
                    DeepLinks.route("sec3d?next_navigation=$orderId", host)
                },
                openNewCard = { cardId -> DeepLinks.route("new_card?next_navigation=$cardId", host) },
            )
            // "profile": the account menu (the signed-in user's profile); back is handled while the
            // graph has a screen below.
            2 -> AccountMenuScreen(
                ProfileScreen.MENU,
                canBackHandle = { host.previousBackStackEntry != null },
                menuScreen = {
                    ProfileMenuScreen(
                        entry,
                        openAddresses = { DeepLinks.route("address_list", host) },
                        openBonuses = { host.navigate("bonuses") },
                        openOrders = { host.navigate("orders_list") },
                        openPaymentMethods = { DeepLinks.route("payments_list", host) },
                        openProfileEdit = { host.navigate("profile_edit") },
                        close = { host.popBackStack() },
                    )
                },
                openRegistration = { host.navigate("registration") },
                openAddresses = { DeepLinks.route("address_list", host) },
            )
            // ProfileSettingsRoute: the profile's settings.
            3 -> ProfileSettingsScreen(entry, onBack = { host.popBackStack() })
            // NewCardRoute: a new card pays the basket's order, or the tip its payment source names;
            // its 3-D Secure step opens over it. A paid order opens in place of the basket; a paid
            // tip goes back to the tips its next navigation names, with the order's id.
            4 -> {
                val next = NewCardRoute.nextNavigation.reader(entry.arguments) as String?
                NewCardScreen(
                    entry,
                    NewCardRoute.paymentSourceType.reader(entry.arguments) as PaymentSource? ?: PaymentSourceDefault,
                    openSec3d = { params, data -> openSec3d(params, data) },
                    openOrder = { orderId ->
                        if (next == null) openPlacedOrder(orderId)
                        else if (host.popBackStack(next, false)) host.currentBackStackEntry?.savedStateHandle?.set("sec3d_order_id", orderId)
                    },
                )
            }
            // "sec3d": the 3-D Secure step of the screen below, which handed it the payment and the
            // bank's data and gets the paid order's id back.
            5 -> {
                val payment = remember { host.previousBackStackEntry?.savedStateHandle?.get<Pair<WalletOption, Sec3dData>>("sec3d") }
                if (payment != null) {
                    Sec3dScreen(
                        payment.first,
                        payment.second,
                        onSuccess = { orderId ->
                            host.previousBackStackEntry?.savedStateHandle?.set("sec3d_order_id", orderId)
                            host.popBackStack()
                        },
                        onError = { host.popBackStack() },
                    )
                }
            }
            // "payments_list": the payment methods and the company discounts.
            6 -> app.session.PaymentsScreen(entry, onClose = { host.popBackStack() })
            // "promo_code": a promo code for the basket.
            7 -> app.dialog.PromoCodeScreen(onClose = { host.popBackStack() })
            else -> Unit
        }
    }

    /** Opens the 3-D Secure step for [params] over the current screen, which hands it the payment. */
    private fun openSec3d(params: Any, data: Sec3dData) {
        host.currentBackStackEntry?.savedStateHandle?.set("sec3d", Pair(params, data))
        host.navigate("sec3d")
    }

    /** Opens the order placed from the basket in place of the basket and its payment screens. */
    private fun openPlacedOrder(orderId: String) {
        host.navigate(OrderDetailsRoute.INSTANCE.withParams(OrderDetailsRoute.orderDetailsId.key to orderId)) {
            popUpTo("bucket") { inclusive = true }
        }
    }
}
