package tips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.fastrunkitchen.R
import payment.card.CardMethod
import payment.card.WalletOption
import payment.models.Sec3dData

/**
 * The tips after an order ("new_tips" from the menu's feedback, [mode] 0, or "tips", 1), written
 * plainly over [TipsViewModel] ([TipsViewModelFactory]): the order's feedback (its subtitle), a
 * like or a dislike, which offer the order's tip amounts and one of the user's own; a tip above
 * zero shows the payment methods; "Send" (OnCloseClick) sends the rating and pays the tip. The
 * view model's effects go through [NavigationEffectCollector]: a payment that waits for 3-D
 * Secure opens [openSec3d], a tip to pay with a new card [openNewCard]; a close, or the success of
 * the 3-D Secure step or the new card screen (its order id in the entry's "sec3d_order_id"), calls
 * [onClose]; a sent dislike, [openNegativeFeedback].
 */
@Composable
fun TipsScreen(
    entry: NavBackStackEntry,
    orderId: String,
    mode: Int,
    openSec3d: (WalletOption, Sec3dData) -> Unit,
    onClose: () -> Unit,
    openNegativeFeedback: () -> Unit,
    openNewCard: (OpenNewCard) -> Unit,
) {
    val context = LocalContext.current
    val viewModel: TipsViewModel = viewModel(entry, key = "tips-$orderId", factory = TipsViewModelFactory(context, orderId, mode))
    val state by viewModel.stateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val effect = remember { mutableStateOf<TipsEffect?>(null) }
    // Once sent, a dislike goes on to the negative feedback in place of the close that follows.
    val sent = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        var left = false
        viewModel.observeWithCompletion().collect { action ->
            if (left) return@collect
            if (sent.value && action is NextNavigation && action.action == DeletionReasonItemDto.Other) {
                left = true
                return@collect openNegativeFeedback()
            }
            effect.value = action as? TipsEffect
            NavigationEffectCollector(focusManager, effect, onClose, openSec3d, openNewCard)()
        }
    }
    val paid by entry.savedStateHandle.getStateFlow<String?>("sec3d_order_id", null).collectAsState()
    LaunchedEffect(paid) { if (paid != null) onClose() }

    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.tips_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        state.subtitle?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
        // A rating recomputes whether the feedback can be sent (TipsStateLambda kind 3).
        Row {
            TextButton(onClick = { viewModel.dispatch(TipsEvent.OnLikeClick); viewModel.updateStateFromJava(TipsStateLambda(viewModel, 3)) }) { Text(stringResource(if (state.likeSelected) R.string.tips_liked else R.string.tips_like)) }
            TextButton(onClick = { viewModel.dispatch(TipsEvent.OnDislikeClick); viewModel.updateStateFromJava(TipsStateLambda(viewModel, 3)) }) { Text(stringResource(if (state.dislikeSelected) R.string.tips_disliked else R.string.tips_dislike)) }
        }
        if (state.tips.isNotEmpty()) Text(stringResource(R.string.tips_offer), Modifier.padding(top = 8.dp))
        for (tip in state.tips) {
            when (tip.type) {
                ActionButton.FIXED -> Row(
                    Modifier.fillMaxWidth().clickable { viewModel.dispatch(OnTipsSelected(tip)) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = tip.selected, onClick = { viewModel.dispatch(OnTipsSelected(tip)) })
                    Text(stringResource(R.string.tips_amount, tip.value ?: 0))
                }
                ActionButton.USER -> {
                    val typed = remember { mutableStateOf("") }
                    OutlinedTextField(
                        value = typed.value,
                        onValueChange = {
                            typed.value = it
                            viewModel.dispatch(OnTipsUpdated(tip, it))
                        },
                        label = { Text(stringResource(R.string.tips_own_sum)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        // The cards to pay the tip with, once a tip above zero is chosen.
        if (state.showPayments) {
            state.payments.forEach { payment ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.dispatch(OnPaymentMethodChanged(payment)) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = payment.isSelected, onClick = { viewModel.dispatch(OnPaymentMethodChanged(payment)) })
                    val option = payment.payment
                    Text(if (option is CardMethod) stringResource(R.string.payment_card_title, option.cardSignature.pan.takeLast(4)) else stringResource(R.string.payment_new_card))
                }
            }
        }
        Button(onClick = { sent.value = true; viewModel.dispatch(TipsEvent.OnCloseClick) }, enabled = state.isButtonEnable && !state.isLoading, modifier = Modifier.padding(top = 12.dp)) {
            Text(stringResource(R.string.tips_send))
        }
    }
}
