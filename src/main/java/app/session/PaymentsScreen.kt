package app.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.events.ViewModelFactory
import com.fastrunkitchen.R
import payment.models.PaymentSourceDefault

/**
 * The payment methods ("payments_list"), drawn plainly over [PaymentsViewModel]: the ways to pay
 * (saved cards, a new card, the pay systems), the chosen one marked; a tap chooses a way, a saved
 * card can be removed; the company discounts of the order, each with its switch. [onClose] goes
 * back.
 */
@Composable
fun PaymentsScreen(entry: NavBackStackEntry, onClose: () -> Unit) {
    val context = LocalContext.current
    val viewModel: PaymentsViewModel = viewModel(
        entry,
        factory = ViewModelFactory(1, context.applicationContext, PaymentsScreenOpenParams(false, PaymentSourceDefault)),
    )
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.payments_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        state.paymentWays.forEach { way ->
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.onEvent(OnPaymentClicked(way)) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(if (way.isSelected) "✓ ${way.title}" else way.title)
                    way.description?.let { Text(it, fontSize = 13.sp) }
                }
                if (way is app.payment.Card2) TextButton(onClick = { viewModel.onEvent(OnRemoveClicked(way)) }) { Text(stringResource(R.string.basket_delete)) }
            }
        }
        state.companyDiscounts.forEach { discount ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(discount.title)
                    Text(discount.text, fontSize = 13.sp)
                }
                Switch(discount.isChecked, { viewModel.onEvent(OnPromotionSwitched(discount)) })
            }
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
