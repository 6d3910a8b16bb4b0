package refund

import javax.inject.Provider
import refundneed.RefundNeedInteractor

/**
 * The refund-need component as registered under [RefundNeedApi]; it supplies the refund-need
 * interactor to the refund and change-dishes screens, and the component's app-wide listener
 * ([refundProvider], a refund.data.RefundNeedRepository) that raises the need.
 */
class RefundNeedHolder(
    val refundNeedInteractorProvider: Provider<RefundNeedInteractor>,
    val refundProvider: Provider<*>,
) : RefundNeedApi
