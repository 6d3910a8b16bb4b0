package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.basket2.BasketCommentSheet
import app.basket2.BasketOptionsSheet
import app.bonuses2.BonusPartScreen
import app.bonuses2.BonusesScreen
import app.chat2.NegativeFeedbackScreen
import app.courier.DetailOrderScreen
import app.receipt.ReceiptScreen
import app.ui.menu.SourceScreen
import app.state2.ChangeDishesScreen
import refundcoast.RefundNoticeScreen
import tips.TipsScreen
import feedback2.DishesFeedbackScreen

/**
 * The content of the main graph's bonus, basket-step, order, notice and sheet routes; [kind]
 * picks the route (MultiCaseLambda kind 7 registers them).
 */
class RouteContentLambda(private val host: NavHostController, private val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            // OrderDetailsRoute: the order's details; its back closes it, its receipts open
            // OrderReceiptRoute.
            5 -> {
                val orderId = OrderDetailsRoute.orderDetailsId.reader(entry.arguments) as String?
                if (orderId != null) {
                    DetailOrderScreen(entry, orderId, onBack = { host.popBackStack() }, openReceipts = { id ->
                        host.navigate(OrderReceiptRoute.INSTANCE.withParams(OrderReceiptRoute.orderReceiptsId.key to id))
                    })
                }
            }
            // "bonuses": the level and balance; the rules, levels and history open from it.
            9 -> BonusesScreen(entry, openPart = { host.navigate(it.name()) })
            // The bonus rules, levels and history: parts of the bonuses' structure.
            0, 1, 2 -> BonusPartScreen(entry, kind, onClose = { host.popBackStack() })
            // The basket's options and courier comment.
            3 -> BasketOptionsSheet(host)
            4 -> BasketCommentSheet(host)
            // "refused_notice_screen": the dishes of an order the kitchen can't cook; a replacement
            // opens ChangeDishesSection with how many may be picked.
            6 -> RefundNoticeScreen(
                entry,
                openChange = { amount -> host.navigate(ChangeDishesSection.withParams(ChangeDishesSection.refundChangeAmountKey.name to amount)) },
                onClose = { host.popBackStack() },
            )
            // ChangeDishesSection: the replacement dishes; the changed order opens in place of the
            // notice.
            15 -> ChangeDishesScreen(
                entry,
                entry.arguments?.getInt(ChangeDishesSection.refundChangeAmountKey.name) ?: -1,
                openOrder = { orderId ->
                    host.popBackStack("refused_notice_screen", true)
                    host.navigate(OrderDetailsRoute.INSTANCE.withParams(OrderDetailsRoute.orderDetailsId.key to orderId))
                },
                onBack = { host.popBackStack() },
            )
            // NewTipsRoute (the menu's feedback of a delivered order, in the new popup) and TipsRoute:
            // the tips after an order; a payment that waits for 3-D Secure opens "sec3d" over them,
            // a tip paid with a new card "new_card" (WidgetSaveHandler), which comes back to them;
            // a sent dislike goes on to the negative feedback in their place.
            16, 17 -> TipsScreen(
                entry,
                entry.arguments?.getString(TipsRoute.tipsOrderId.key).orEmpty(),
                if (kind == 16) 0 else 1,
                openSec3d = { params, data ->
                    host.currentBackStackEntry?.savedStateHandle?.set("sec3d", Pair(params, data))
                    host.navigate("sec3d")
                },
                onClose = { host.popBackStack() },
                openNegativeFeedback = {
                    host.popBackStack()
                    host.navigate("negative_feedback_screen")
                },
                // The new popup's tips are WidgetSaveHandler's "new widget", the old one's its variant 0.
                openNewCard = WidgetSaveHandler(if (kind == 16) 1 else 0, remember { mutableStateOf<Any?>(null) }, host, entry.destination.route.orEmpty()),
            )
            // RefusedNoticeDetailsRoute: a refused order's notice.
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
            // OrderReceiptRoute: the order's receipts; a share that could not start closes them.
            18 -> {
                val orderId = OrderReceiptRoute.orderReceiptsId.reader(entry.arguments) as String?
                if (orderId != null) ReceiptScreen(orderId, back = { host.popBackStack() })
            }
            else -> Unit
        }
    }
}
