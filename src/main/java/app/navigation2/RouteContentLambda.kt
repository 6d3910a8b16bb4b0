package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.basket2.BasketCommentSheet
import app.basket2.BasketOptionsSheet
import app.bonuses2.BonusPartScreen
import app.bonuses2.BonusesScreen
import app.chat2.NegativeFeedbackScreen
import app.ui.menu.OrderScreen
import app.ui.menu.SourceScreen
import feedback2.DishesFeedbackScreen
import tips.TipsPopup

/**
 * The content of the main graph's bonus, basket-step, order, notice and sheet routes; [kind]
 * picks the route (MultiCaseLambda kind 7 registers them).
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
            // "bonuses": the level and balance; the rules, levels and history open from it.
            9 -> BonusesScreen(entry, openPart = { host.navigate(it.name()) })
            // The bonus rules, levels and history: parts of the bonuses' structure.
            0, 1, 2 -> BonusPartScreen(entry, kind, onClose = { host.popBackStack() })
            // The basket's options and courier comment.
            3 -> BasketOptionsSheet(host)
            4 -> BasketCommentSheet(host)
            // "refused_notice_screen" and RefusedNoticeDetailsRoute: a refused order's notice.
            6 -> RefusedNoticeSheet(
                openDetails = { host.navigate(RefusedNoticeDetailsRoute.name()) },
                onClose = { host.popBackStack() },
            )
            7 -> RefusedNoticeDetailsSheet(
                RefusedNoticeDetailsRoute.refusedOrderIdArg.reader(entry.arguments) as String?,
                openOrder = { orderId ->
                    host.navigate(OrderDetailsRoute.INSTANCE.withParams(OrderDetailsRoute.orderDetailsId.key to orderId))
                },
                onClose = { host.popBackStack() },
            )
            // "negative_feedback_screen": after sending, the chat or the dishes feedback opens in
            // its place, or it closes.
            8 -> NegativeFeedbackScreen(
                onClose = { host.popBackStack() },
                openChat = {
                    host.popBackStack()
                    host.navigate("chat")
                },
                openDishesFeedback = { orderId ->
                    host.popBackStack()
                    DeepLinks.route("dishes_feedback?tips_order_id=$orderId", host)
                },
            )
            // DishesFeedbackRoute: the rating of the order's dishes, after the step its parent
            // action names.
            10 -> DishesFeedbackScreen(
                orderId = DishesFeedbackRoute.tipsOrderId.reader(entry.arguments) as String? ?: "",
                parentAction = DishesFeedbackRoute.parentAction.reader(entry.arguments) as String? ?: "",
                onClose = { host.popBackStack() },
            )
            // NewTipsRoute: the feedback and tips popup the menu opens for the new widget; a sent
            // dislike goes on to the negative feedback in its place.
            15 -> TipsPopup(
                orderId = NewTipsRoute.tipsOrderId.reader(entry.arguments) as String? ?: "",
                onClose = { host.popBackStack() },
                openNegativeFeedback = {
                    host.popBackStack()
                    host.navigate("negative_feedback_screen")
                },
            )
            // The chat's attachment sheet, the support and confirm sheets, and the info page.
            11 -> ChatSheet(
                openCamera = {
                    val target = ChatSheetRoute.targetArg.reader(entry.arguments) as String?
                    host.popBackStack()
                    host.navigate(CameraRoute.INSTANCE.withParams(CameraRoute.cameraTargetScreen.key to target, CameraRoute.cameraIsAvatar.key to false))
                },
                onClose = { host.popBackStack() },
            )
            12 -> SupportSheet(
                openChat = {
                    host.popBackStack()
                    host.navigate("chat")
                },
                openOrders = {
                    host.popBackStack()
                    host.navigate("orders_list")
                },
                onClose = { host.popBackStack() },
            )
            // InfoSheetRoute: the question-and-answer page at the route's address.
            13 -> SourceScreen(InfoSheetRoute.sourceArg.reader(entry.arguments) as String? ?: "", onBackClick = { host.popBackStack() })
            14 -> ConfirmSheet(onConfirm = { host.popBackStack() }, onDismiss = { host.popBackStack() })
            else -> Unit
        }
    }
}
