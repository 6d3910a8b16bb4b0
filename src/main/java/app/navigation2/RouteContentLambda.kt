package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.menu.OrderScreen

/**
 * The content of the main graph's bonus, basket-step, order, notice and sheet routes; [kind]
 * picks the route (MultiCaseLambda kind 7 registers them). A route whose screen no file of the
 * tree holds shows nothing.
 */
class RouteContentLambda(private val host: NavHostController, private val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            // OrderDetailsRoute: the order's screen; its back closes it. An id that is not a
            // number opens no order.
            5 -> {
                val orderId = OrderDetailsRoute.orderDetailsId.reader(entry.arguments) as String?
                val orderSerial = orderId?.toIntOrNull()
                if (orderSerial != null) {
                    OrderScreen(orderSerial, onBack = { host.popBackStack() })
                }
            }
            // 0-2 the bonus rules, levels and history, 3-4 the basket's options and comment,
            // 6 "refused_notice_screen", 7 RefusedNoticeDetailsRoute, 8 "negative_feedback_screen",
            // 11-14 the chat, support, info and confirm sheets: no file of the tree holds these
            // screens.
            else -> Unit
        }
    }
}
