package refund

import javax.inject.Provider
import refundneed.RefundNeedInteractor

/**
 * The refund-need component as registered under [RefundNeedApi]; it supplies the refund-need
 * interactor to the refund and change-dishes screens.
 */
class RefundNeedHolder(
    val refundNeedInteractorProvider: Provider<RefundNeedInteractor>,
) : RefundNeedApi
