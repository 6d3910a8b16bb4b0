package app.basket

import app.payment.impl.PaymentProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderPaymentHandler(
    val payUseCase: PaymentProcessor,
    val ordersScope: CoroutineScope,
) : CreateOrderUseCase {
    var paymentJob: Job? = null

    /**
     * Replay 1 hands late collectors the latest event; DROP_OLDEST lets tryEmit always succeed
     * without suspending.
     */
    internal val _events = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events = _events
}
