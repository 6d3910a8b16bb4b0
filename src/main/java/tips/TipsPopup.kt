package tips

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.fastrunkitchen.R

/**
 * The feedback and tips popup of the order [orderId] that the menu opens for the new widget: the
 * feedback's subtitle, a like or a dislike, and the button that sends the feedback (the tips and
 * their payment are not shown). Once sent, a dislike goes on to the negative feedback
 * ([openNegativeFeedback]); a like, back and dismissal close the popup ([onClose]).
 */
@Composable
internal fun TipsPopup(orderId: String, onClose: () -> Unit, openNegativeFeedback: () -> Unit) {
    val context = LocalContext.current
    val viewModel: TipsViewModel = viewModel(factory = TipsViewModelFactory(context, orderId, 0))
    val state by viewModel.stateFlow.collectAsState()
    // The view model sends where to go on at each choice too; the popup goes on only once sent.
    val sent = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        var left = false
        viewModel.observeWithCompletion().collect { effect ->
            if (left) return@collect
            when (effect) {
                is NextNavigation -> if (sent.value && effect.action == DeletionReasonItemDto.Other) {
                    left = true
                    openNegativeFeedback()
                }
                TipsEffect.OnClose, OnBackClicked, OnDismissed -> {
                    left = true
                    onClose()
                }
                else -> Unit
            }
        }
    }
    BackHandler {
        viewModel.dispatch(TipsEvent.OnDismiss)
        TipsActionLambda(viewModel, 3)()
    }
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.subtitle.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                (if (state.likeSelected) "✓ " else "") + stringResource(R.string.feedback_like),
                Modifier.clickable { viewModel.dispatch(TipsEvent.OnLikeClick); viewModel.updateStateFromJava(TipsStateLambda(viewModel, 3)) },
            )
            Text(
                (if (state.dislikeSelected) "✓ " else "") + stringResource(R.string.feedback_dislike),
                Modifier.clickable { viewModel.dispatch(TipsEvent.OnDislikeClick); viewModel.updateStateFromJava(TipsStateLambda(viewModel, 3)) },
            )
        }
        TextButton(
            onClick = { sent.value = true; viewModel.dispatch(TipsEvent.OnCloseClick) },
            enabled = state.isButtonEnable && !state.isLoading,
        ) { Text(stringResource(R.string.tips_popup_send)) }
    }
}
