package order

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.OrderRepositoryPort
import app.order2.DetailOrder
import app.ui.menu.getStatusLabelRes
import com.fastrunkitchen.R
import features.FeatureRegistry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The order screen's view model: loads the order numbered [orderSerial] from the orders API (the
 * registered [OrderRepositoryPort]) and shows its card, or a message with "try again" when the
 * load fails. Back and the card's button send [OrderEvent.Close], on which the screen closes.
 */
class OrderViewModel(
    private val orderSerial: Int,
    private val context: Context,
) : ViewModel() {

    private val orderRepository: OrderRepositoryPort?
        get() = FeatureRegistry.providers[OrderRepositoryPort::class.java]?.get() as? OrderRepositoryPort

    private val _uiState = MutableStateFlow(OrderUiState.EMPTY)
    val uiState: StateFlow<OrderUiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<OrderEvent>(extraBufferCapacity = 1)
    val event: Flow<OrderEvent> = _event

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            try {
                val repository = orderRepository
                    ?: throw IllegalStateException(OrderRepositoryPort::class.simpleName + " feature not found")
                val order = repository.getOrder(orderSerial.toString())
                _uiState.value = OrderUiState(
                    showMessage = false,
                    content = _uiState.value.content.copy(order = order.toCard()),
                    address = order.address,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = OrderMessage(
                    title = "",
                    subtitle = context.getString(R.string.unknown_error),
                    submission = e.message ?: "",
                    notice = context.getString(R.string.try_again),
                )
                _uiState.value = _uiState.value.copy(
                    showMessage = true,
                    content = _uiState.value.content.copy(message = message),
                )
            }
        }
    }

    private fun DetailOrder.toCard(): OrderCard = OrderCard(
        serial = partnerIcon,
        form = context.getString(R.string.feedback_order_number) + " " + number,
        status = status.getStatusLabelRes()?.let { context.getString(it) } ?: "",
        // The amount is what the order costs, its delivery included (DetailOrderMapper).
        price = context.getString(R.string.order_status_price, amount.toString()),
        deliveryTime = timeToDeliver?.let { context.getString(R.string.order_status_time, it.toString()) }
            ?: deliveredAt,
    )

    fun onBackClick() {
        _event.tryEmit(OrderEvent.Close)
    }

    fun onTryAgainClick() {
        _uiState.value = _uiState.value.copy(showMessage = false)
        load()
    }

    /** The card's button closes the order's screen. */
    fun onActionClick() {
        _event.tryEmit(OrderEvent.Close)
    }
}

/** One-off events of the order screen. */
sealed class OrderEvent {
    /** Leave the order's screen. */
    object Close : OrderEvent()
}
