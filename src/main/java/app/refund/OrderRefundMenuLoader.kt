/*
 * Builds the dish list for the current order's refund screen and emits it once through the given
 * collector. Each group from the refund service becomes an OrderHeader followed by DishRow blocks.
 * Each item is matched to its menu entry by metaItemId.
 */
package app.refund

import feedback.ui.model.BadgeUiProxy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import refundlist.DishItem
import refundlist.DishRow
import refundlist.OrderHeader

class OrderRefundMenuLoader(
    private val handler: RefundFlowHandler
) {
    suspend operator fun invoke(scope: FlowCollector<List<Any>>) {
        try {
            // With no order id, nothing is emitted and the flow completes empty.
            val orderId = handler.refundNeedInteractor.state.value.orderId ?: return
            val blocks = mutableListOf<Any>()
            val dto = handler.refundRepository.getAvailableList(orderId)

            for (order in dto.groups) {
                blocks += OrderHeader(orderId = order.id, title = order.title)
                // Items whose metaItemId has no menu category are dropped, so rows are built from
                // the filtered list; each dish keeps its itemId as index and starts at count 0.
                val entries = order.items
                    .mapNotNull { referencedItem ->
                        handler.menuInteractor.findCategory(referencedItem.metaItemId.toString())
                            ?.let { referencedItem.itemId to it }
                    }
                    .map { (idx, it) ->
                        DishItem(
                            index = idx,
                            imageUrl = it.imageUrl,
                            title = it.title,
                            count = 0,
                            orderNumber = order.id,
                            badges = it.badges.filter { it.showInMenu == true }.map {
                                BadgeUiProxy(showInMenu = it.showInMenu == true, text = it.text, color = it.color, emoji = it.emoji)
                            }
                        )
                    }
                // Two dishes per row; an odd last dish gets a row of its own
                for (i in 0..entries.lastIndex step 2) {
                    // For five dishes, i takes 0, 2 and 4, giving rows of two, two and one.
                    val pair = if (i == entries.lastIndex) persistentListOf(entries[i])
                    else persistentListOf(entries[i], entries[i + 1])
                    blocks += DishRow(orderId = order.id, name = order.title, items = pair)
                }
            }
            // Any thrown error is swallowed before this emit, so a failed load also completes with
            // nothing emitted.
            scope.emit(blocks)
        } catch (e: Throwable) {
        }
    }
}
