package app.events

import androidx.compose.ui.platform.h3_2
import com.google.android.gms.internal.measurement.m4_2
import payment.models.PaymentSourceDefault
import payment.models.Tips

class PaymentStateCollector(
    private val viewModel: NewCardViewModel
    ) {
    suspend fun collect() {
        // The plain default source follows the basket state and Tips updates state once through
        // Listed index 5; any other source does nothing.
        when(viewModel.openParams.paymentSource) {
            PaymentSourceDefault -> {
                val basketWorkState = m4_2.E0(viewModel.basketInteractor.basketState())
                basketWorkState.c(h3_2(19, viewModel))
            }
            is Tips -> viewModel.updateState(Listed(viewModel, 5))
            else -> Unit
        }
    }
}
