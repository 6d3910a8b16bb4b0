package app.refund

import feedback.ui.model.BadgeUiProxy
import com.bumptech.glide.d_2
import app.core.AppServices
import kotlinx.coroutines.flow.FlowCollector
import refundlist.DishItem
import refundlist.DishRow
import refundlist.OrderHeader

class OrderRefundMenuLoader(
    private val handler: RefundFlowHandler
) {
    /**
     * Emits one flat list where each order gives a header followed by its dish rows. Any exception
     * drops the whole list unemitted.
     */
    suspend operator fun invoke(scope: FlowCollector<List<Any>>) {
        try {
            val orderId = handler.refundNeedInteractor.state.value.orderId ?: return
            val blocks = mutableListOf<Any>()
            val dto = handler.refundRepository.getAvailableList(orderId)

            for (order in dto.orders) {
                blocks += OrderHeader(orderId = order.id)
                // Items whose category lookup returns null are skipped, so each index is the
                // item's own index, not its position here.
                val entries = order.items
                    .mapNotNull { referencedItem ->
                        handler.menuInteractor.findCategory(referencedItem.categoryId.toString())
                            ?.let { referencedItem.index to it }
                    }
                    .map { (idx, it) ->
                        DishItem(
                            index = idx,
                            imageUrl = it.imageUrl,
                            title = it.title,
                            count = 0,
                            orderNumber = order.number,
                            badges = AppServices.buildEmojiText(
                                it.badges.filter { it.showInMenu }.map {
                                    BadgeUiProxy(it.color, it.text, it.emoji, it.showInMenu)
                                },
                                null,
                                null
                            )
                        )
                    }
                // Two dishes per row; an odd last dish gets a row of its own
                for (i in 0..entries.lastIndex step 2) {
                    // For five dishes the loop visits i = 0, 2 and 4, and the last row holds one
                    // dish. An empty list adds no rows.
                    val pair = if (i == entries.lastIndex) d_2.B1(arrayOf(entries[i]))
                    else d_2.B1(arrayOf(entries[i], entries[i + 1]))
                    blocks += DishRow(orderId = order.id, items = pair)
                }
            }
            scope.emit(blocks)
        } catch (e: Throwable) {
        }
    }
}
