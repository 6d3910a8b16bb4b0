package app.basket

import app.payment.impl.PaymentProcessor
import app.effects.PaymentSuccess
import app.model.ProcessStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import app.navigation.CreateOrderState
import app.navigation.NavigationEvent
import app.navigation.Result
import kotlinx.coroutines.launch
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.CardPayParams
import payment.card.NewCardOption
import payment.card.SberPayCardOption
import payment.card.SberPayWalletOption

internal class OrderPaymentHandler(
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

    /** The order creation outcomes of [events] (navigation events and payment results), nulls left out. */
    val state: Flow<CreateOrderState> get() = events.filterIsInstance<CreateOrderState>()

    override val eventsFlow: SharedFlow<Any?> get() = _events

    private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    override val errors: Flow<Throwable> get() = _errors

    // Replays IN_PROGRESS while an attempt runs; emptied when it ends.
    private val _orderStatus = MutableSharedFlow<ProcessStatus>(replay = 1)
    override val orderStatus: SharedFlow<ProcessStatus> get() = _orderStatus

    /**
     * One attempt at a time: a new one cancels the one still running. The payment result is
     * published on [eventsFlow] as a [Result] (a new card: [NavigationEvent.DEFAULT], which opens
     * the new card screen); a failure on [errors].
     */
    override fun createOrder(
        beforePayCheck: suspend () -> Boolean,
        deliveryId: Int?,
        paymentMethod: CardOption?,
        afterPayAction: suspend () -> Unit,
    ) {
        paymentJob?.cancel()
        paymentJob = ordersScope.launch {
            _orderStatus.emit(ProcessStatus.IN_PROGRESS)
            try {
                if (!beforePayCheck()) return@launch
                // A new card is paid on the new card screen: the basket is told to open it.
                if (paymentMethod is NewCardOption) {
                    emitToCollectors(NavigationEvent.DEFAULT)
                    return@launch
                }
                val params = when (paymentMethod) {
                    is CardMethod -> CardPayParams(paymentMethod.cardSignature)
                    is SberPayCardOption -> SberPayWalletOption.instance
                    else -> throw IllegalStateException("Cannot pay with $paymentMethod")
                }
                payUseCase.pendingOrderId = deliveryId
                val result = payUseCase.pay(params)
                emitToCollectors(Result(result))
                if (result is PaymentSuccess) afterPayAction()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _errors.emit(e)
            } finally {
                _orderStatus.resetReplayCache()
            }
        }
    }

    /**
     * Hands [event] to the screens collecting now; a basket opened later does not replay it (it
     * would open the new card screen or the paid order again).
     */
    private fun emitToCollectors(event: Any) {
        _events.tryEmit(event)
        _events.resetReplayCache()
    }
}
