package app.refund

import app.model.MenuInteractor
import refunddata.RefundService
import refundneed.RefundNeedInteractor

/**
 * Holds the dependencies used by RefundSyncJob and OrderRefundMenuLoader.
 */
class RefundFlowHandler(
    val menuInteractor: MenuInteractor,
    val refundNeedInteractor: RefundNeedInteractor,
    val refundRepository: RefundService
): RefundFlowFeature
