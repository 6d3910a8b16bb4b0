package app.basket

import app.model.ProcessStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import payment.card.CardOption

/**
 * Creates and pays the order of the current basket (app.basket.OrderPaymentHandler).
 */
interface CreateOrderUseCase {
    /** Failures of creating or paying an order, for the screen to show. */
    val errors: Flow<Throwable>

    /** The status of the order being created; the latest one is replayed. */
    val orderStatus: SharedFlow<ProcessStatus>

    /** Payment progress events of the current attempt; the latest one is replayed, null when idle. */
    val eventsFlow: SharedFlow<Any?>

    /**
     * Starts one order attempt: [beforePayCheck] must pass first, [deliveryId] is the order id of
     * an earlier attempt or null, [paymentMethod] the chosen method, and [afterPayAction] runs once
     * the payment succeeded.
     */
    fun createOrder(
        beforePayCheck: suspend () -> Boolean,
        deliveryId: Int?,
        paymentMethod: CardOption?,
        afterPayAction: suspend () -> Unit,
    )
}
