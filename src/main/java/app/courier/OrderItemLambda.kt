/*
 * Renders one of four list items for a DetailOrder, chosen by caseId: 0 is the header with title
 * and subtitle, 1 is the payment row, 2 shows origin and destination, and any other value shows
 * the details. The three-argument invoke casts its arguments and forwards to the typed invoke in
 * every case. Cases 1 to 3 fold whether the scope changed into the dirty bits before their skip
 * check; case 0 checks only the changed value it is given.
 */
package app.courier

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cards.CardType
import detailscreen.AddressItem
import detailscreen.DetailsItem
import detailscreen.OrderHeaderItem
import detailscreen.PaymentItem
import kotlin.jvm.internal.Lambda
import app.order2.DetailOrder
import paymenticons.PaymentIcon
import paymenticons.SberPayIcon
import paymentutils.PaymentUtils

// caseId picks which order list item this lambda renders
class OrderItemLambda(val order: DetailOrder, val caseId: Int) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // With changed = 16, changed and 0x51 is 16, so the header is skipped while the
                // composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                OrderHeaderItem(order.title, order.subtitle, 0, composer)
            }
            1 -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    // For example, changed = 16 with an unchanged scope becomes 18. Since 18 and
                    // 0x5b is 18, the item skips on the next check while the composer is skipping.
                    dirty = dirty or if (!composer.changed(scope)) 2 else 4
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val paymentTitle = order.paymentTitle
                val paymentSystem = order.paymentSystem
                // The match is exact and case-sensitive. Two of the spellings map to the same MC
                // card type, while "unknown" and any other string, including a differently
                // capitalised one, fall back to UNKNOWN. One value maps to a standalone icon
                // object instead of a card type.
                val icon: PaymentIcon = when (paymentSystem) {
                    "mastercard" -> PaymentUtils.cardIcon(CardType.MC)
                    "unknown" -> PaymentUtils.cardIcon(CardType.UNKNOWN)
                    "mc" -> PaymentUtils.cardIcon(CardType.MC)
                    "mir" -> PaymentUtils.cardIcon(CardType.MIR)
                    "visa" -> PaymentUtils.cardIcon(CardType.VISA)
                    "sberpay" -> SberPayIcon
                    else -> PaymentUtils.cardIcon(CardType.UNKNOWN)
                }
                // The chosen icon passes through PaymentUtils.iconsOf before it reaches
                // PaymentItem. Only the scope bits of dirty are passed on.
                PaymentItem(PaymentUtils.iconsOf(icon), dirty and 0xe, scope, composer, paymentTitle)
            }
            2 -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (!composer.changed(scope)) 2 else 4
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                AddressItem(scope, order.origin, order.destination, composer, dirty and 0xe)
            }
            else -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (!composer.changed(scope)) 2 else 4
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The details title is passed as the last argument, after the composer.
                DetailsItem(order.details, dirty and 0xe, scope, composer, order.detailsTitle)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            1 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            2 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
