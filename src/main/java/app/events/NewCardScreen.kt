package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.fastrunkitchen.R
import payment.card2.FieldStatus
import payment.models.PaymentSource
import payment.models.Sec3dData

/**
 * The new card screen ("new_card"), drawn plainly over [NewCardViewModel] (its composer-level
 * form, `PaymentCardScreen`, is out of the build): the card number, expiry (MMYY), CVC and holder
 * fields with the view model's checks, and the pay button, enabled once every field is correct. A
 * payment that needs 3-D Secure opens its step ([openSec3d]); the order id that step gives back
 * ([entry]'s "sec3d_order_id") finishes the payment; a paid order opens ([openOrder]).
 */
@Composable
fun NewCardScreen(
    entry: NavBackStackEntry,
    source: PaymentSource,
    openSec3d: (Any, Sec3dData) -> Unit,
    openOrder: (String) -> Unit,
) {
    val context = LocalContext.current
    val viewModel: NewCardViewModel = viewModel(entry, factory = ViewModelFactory(0, context.applicationContext, source))
    val state by viewModel.stateFlow.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is Show3dSecAction -> openSec3d(action.payment, action.data)
                is SuccessAction -> openOrder(action.orderId)
                is NewCardActionError -> error.value = action.message
            }
        }
    }
    val sec3dOrder by entry.savedStateHandle.getStateFlow<String?>("sec3d_order_id", null).collectAsState()
    LaunchedEffect(sec3dOrder) {
        sec3dOrder?.let {
            entry.savedStateHandle["sec3d_order_id"] = null
            viewModel.dispatch(On3DSecSuccessEvent(it))
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text(stringResource(R.string.new_card_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        CardField(stringResource(R.string.new_card_number), state.cardNumber.text, state.cardNumber.status) { viewModel.dispatch(OnCardChangedEvent(it)) }
        CardField(stringResource(R.string.new_card_date), state.dateText.text, state.dateText.status) { viewModel.dispatch(OnDateChangedEvent(it)) }
        CardField(stringResource(R.string.new_card_cvc), state.cvc.text, state.cvc.status) { viewModel.dispatch(OnCvcChangedEvent(it)) }
        CardField(stringResource(R.string.new_card_holder), state.name.text, state.name.status) { viewModel.dispatch(OnNameChangedEvent(it)) }
        error.value?.let { Text(it) }
        Button(
            onClick = { viewModel.dispatch(SaveClickedEvent.instance) },
            enabled = state.canSave && !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(stringResource(R.string.new_card_pay, state.price)) }
    }
}

/** One field of the card form; an incorrect value says so under it. */
@Composable
private fun CardField(label: String, text: String, status: FieldStatus, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = text,
        onValueChange = onChange,
        label = { Text(label) },
        isError = status == FieldStatus.INCORRECT,
        supportingText = if (status == FieldStatus.INCORRECT) ({ Text(stringResource(R.string.new_card_incorrect)) }) else null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}
