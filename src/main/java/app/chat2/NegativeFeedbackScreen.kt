package app.chat2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import chat.CloseChatEvent
import chat.OnCommentChange
import chat.OnReasonClick
import chat.OnSendClickEvent
import chat.OpenChatEvent
import chat.OpenDishesFeedback
import unnamed.AppModule

/**
 * The negative feedback of an order: its reasons to check and a comment, sent to the support
 * chat. After sending, the view model opens the chat or the dishes feedback, or closes the screen.
 */
@Composable
internal fun NegativeFeedbackScreen(
    onClose: () -> Unit,
    openChat: () -> Unit,
    openDishesFeedback: (String) -> Unit,
) {
    val viewModel: NegativeFeedbackViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AppModule.createMessageHandler() as T
        },
    )
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.actions.collect { action ->
            when (action) {
                is OpenChatEvent -> openChat()
                is OpenDishesFeedback -> openDishesFeedback(action.orderId)
                is CloseChatEvent -> onClose()
            }
        }
    }
    BackHandler(onBack = onClose)
    val content = state.content ?: return
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(content.title)
        content.reasons.forEach { reason ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(reason.isChecked, { viewModel.dispatch(OnReasonClick(reason.id)) })
                Text(reason.title)
            }
        }
        TextField(content.comment, { viewModel.dispatch(OnCommentChange(it)) }, Modifier.fillMaxWidth())
        TextButton(
            onClick = { viewModel.dispatch(OnSendClickEvent()) },
            enabled = content.buttonEnabled && !state.sendingLoading,
        ) { Text(content.buttonText) }
    }
}
