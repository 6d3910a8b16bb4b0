package refundcoast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.exchange.OnChangeClickEvent
import app.exchange.OpenExchangeIndexClickEvent
import app.exchange.RefundCostClickEvent
import app.exchange.RefundStatus
import app.model5.ApiModel
import com.fastrunkitchen.R
import features.FeatureRegistry
import products.ProductsApi
import refund.RefundCoastProvider
import refund.RefundNeedApi
import refund.RefundNeedHolder
import startup.LaunchRepository

/**
 * The refused dishes' notice ("refused_notice_screen"), written plainly over
 * [RefundCoastViewModel] (ViewModelFactory kind 16 over [RefundCoastProvider], from the registered
 * features): the dishes the kitchen can't cook with their count, "Choose a replacement"
 * ([OnChangeClickEvent]; the view model's [OpenExchangeIndexClickEvent] hands [openChange] how
 * many may be picked) and the refund of their price ([RefundCostClickEvent]); once returned, it
 * says so and [onClose] closes it.
 */
@Composable
fun RefundNoticeScreen(entry: NavBackStackEntry, openChange: (Int) -> Unit, onClose: () -> Unit) {
    val viewModel: RefundCoastViewModel = viewModel(entry, factory = ViewModelFactory(16, refundCoastProvider()))
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { if (it is OpenExchangeIndexClickEvent) openChange(it.index) }
    }
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.refund_notice_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.refund_notice_text), Modifier.padding(vertical = 8.dp))
        state.items.forEach { Text(stringResource(R.string.refund_notice_item, it.title, it.amount)) }
        if (state.refundByCoastStatus == RefundStatus.RETURNED) {
            Text(stringResource(R.string.refund_notice_returned, state.itemsPriceSum.toInt()), Modifier.padding(vertical = 8.dp))
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        } else if (state.items.isNotEmpty()) {
            Button(onClick = { viewModel.dispatch(OnChangeClickEvent()) }, Modifier.padding(top = 12.dp)) {
                Text(stringResource(R.string.refund_notice_change))
            }
            TextButton(onClick = { viewModel.dispatch(RefundCostClickEvent()) }, enabled = state.refundByCoastStatus == RefundStatus.CAN_REFUND) {
                Text(stringResource(R.string.refund_notice_refund, state.itemsPriceSum.toInt()))
            }
        }
    }
}

/** The refund-coast screen's provider over the menu, network and refund features. */
private fun refundCoastProvider(): RefundCoastProvider {
    val refund = FeatureRegistry.features[RefundNeedApi::class.java]?.get() as RefundNeedHolder
    return RefundCoastProvider(
        LaunchRepository(),
        FeatureRegistry.providers[ProductsApi::class.java]?.get() as ProductsApi,
        refund,
        refund,
        FeatureRegistry.features[ApiModel::class.java]?.get() as ApiModel,
    )
}
