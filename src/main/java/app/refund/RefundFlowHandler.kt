/*
 * Exposes the refund screen's two flows. Each one runs a one-shot job against this handler's
 * interactors and refund service when collected, so every collection repeats the service call.
 */
package app.refund

import app.model.MenuInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import refunddata.RefundService
import refundneed.RefundNeedInteractor

class RefundFlowHandler(
    val menuInteractor: MenuInteractor,
    val refundNeedInteractor: RefundNeedInteractor,
    val refundRepository: RefundService
): RefundFlowFeature {

    override fun loadDishes(): Flow<List<Any>> = flow { OrderRefundMenuLoader(this@RefundFlowHandler)(this) }

    override fun refundFor(selectedItems: Set<Int>): Flow<String?> =
        flow { RefundSyncJob(this@RefundFlowHandler, selectedItems)(this) }
}
