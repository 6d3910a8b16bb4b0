/*
 * Renders two list items for an order, chosen by caseId. Case 0 makes a layout call with a
 * Modifier built with 20f and then draws OrderStatusBadge for the order's status inside its own
 * replaceable group. Any other value draws PaymentSummary from the amount and amount text,
 * followed by a Divider coloured from LocalAppColors. The three-argument invoke casts its
 * arguments and forwards to the typed invoke.
 */
package app.courier

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.Divider
import kotlin.jvm.internal.Lambda
import app.order2.DetailOrder
import app.obtatec.OrderScreenProvider
import statusbadge.OrderStatusBadge
import summary.PaymentSummary
import theme.LocalAppColors

// caseId picks which order list item this lambda renders
class OrderStatusItemLambda(
    val orderActions: OrderScreenProvider,
    val order: DetailOrder,
    val caseId: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The Modifier companion is the base that both branches build on.
        val modifier = Modifier
        when (caseId) {
            0 -> {
                // With changed = 16, changed and 0x51 is 16, so the item is skipped while the
                // composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 20f), composer)
                val status = order.status
                composer.startReplaceableGroup(978804695)
                OrderStatusBadge(status, composer, 0)
                composer.endReplaceableGroup()
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val amountText = order.amountText
                PaymentSummary(order.amount, composer, amountText)
                // The divider's modifier is built from the same base Modifier with 20f.
                val dividerModifier = androidx.compose.foundation.layout.a_2.y(modifier, 20f, 0.0f, 2)
                composer.startReplaceableGroup(1009051187)
                // The colours are read from LocalAppColors within their own group; the divider
                // uses colors.divider.
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceableGroup()
                Divider(dividerModifier, colors.divider, 0.0f, 0.0f, composer, 6, 12)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
