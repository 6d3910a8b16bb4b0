/*
 * Supplies the refund-need state and refund service that RefundNeedChecker and
 * RefundStateRefresher use.
 */
package app.refund

import app.model.MenuInteractor
import refunddata.RefundService
import refundneed.RefundNeedInteractor

class OrderRefundHandler(
    menuInteractor: MenuInteractor,
    override val refundNeedInteractor: RefundNeedInteractor,
    override val orderRefundRepository: RefundService
): OrderRefundFlow
