package refund

import javax.inject.Provider
import orderrefund.OrderRefundSource
import refundneed.RefundNeedInteractor

/**
 * The refund-need component as registered under [RefundNeedApi]; it supplies the refund-need
 * interactor to the refund and change-dishes screens, and the component's app-wide listener
 * ([refundProvider], a refund.data.RefundNeedRepository) that raises the need. It is the order-refund
 * module's feature too (the refund-coast screen's [OrderRefundSource]).
 */
class RefundNeedHolder(
    val refundNeedInteractorProvider: Provider<RefundNeedInteractor>,
    val refundProvider: Provider<*>,
) : RefundNeedApi, OrderRefundSource
