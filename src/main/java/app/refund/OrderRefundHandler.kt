package app.refund

import app.model.MenuInteractor
import refunddata.RefundService
import refundneed.RefundNeedInteractor

/**
 * menuInteractor is taken but not kept, because it is not declared as a property.
 */
class OrderRefundHandler(
    menuInteractor: MenuInteractor,
    val refundNeedInteractor: RefundNeedInteractor,
    val orderRefundRepository: RefundService
): OrderRefundFlow
