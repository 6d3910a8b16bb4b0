package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.analytics2.ScreenProvider
import app.helpers.renderItemList
import app.session.OnPaymentClicked
import app.session.OnPromotionSwitched
import app.session.PaymentsScreenOpenParams
import app.session.PaymentsViewModel
import payment.models.CompanyDiscount

/**
 * The payments screen of a back stack entry: its view model is built from the open params and kept
 * in the entry; the content follows the view model's state.
 */
@Composable
fun PaymentsScreen(params: PaymentsScreenOpenParams, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val viewModel: PaymentsViewModel = viewModel(entry) {
        ScreenProvider.createPaymentsScreen(context, params).paymentsViewModelProvider.get() as PaymentsViewModel
    }
    val state by viewModel.stateFlow.collectAsState()
    PaymentsContent(state, viewModel)
}

/**
 * The payment ways to choose from, then the company discounts of the order with their switches.
 */
@Composable
fun PaymentsContent(state: PaymentsState, viewModel: PaymentsViewModel) {
    Column(Modifier.fillMaxWidth()) {
        renderItemList(state.paymentWays) { viewModel.onEvent(OnPaymentClicked(it as Payment)) }
        for (discount in state.companyDiscounts) {
            CompanyDiscountRow(discount) { viewModel.onEvent(OnPromotionSwitched(discount)) }
        }
    }
}

/**
 * One company discount: its title and text, and a switch that shows whether it is applied; a tap
 * anywhere on the row switches it.
 */
@Composable
fun CompanyDiscountRow(discount: CompanyDiscount, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(discount.title, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(discount.text, fontSize = 13.sp)
        }
        Switch(checked = discount.isChecked, onCheckedChange = { onClick() })
    }
}
