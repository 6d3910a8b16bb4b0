package app.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.menu.CloseIconButton
import app.ui.menu.TitledMessage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * A fake door ([tordeLixId]): the server's question (its picture, title and description, the
 * comment field with its placeholder and the send button), then its success screen. The close
 * button and back tell the view model, which answers "closed" unless the comment was sent, and the
 * screen leaves ([onClose]) once the view model says so.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TordeLixScreen(tordeLixId: Int, onClose: () -> Unit) {
    val viewModel: TordeLixViewModel = viewModel(key = tordeLixId.toString(), factory = TordeLixViewModelFactory(tordeLixId))
    val state by viewModel.stateFlow.collectAsState()
    val action = remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
    LaunchedEffect(action.value) { StateCheckedInvokeSuspend(onClose, action).run() }
    BackHandler(onBack = EventDispatchLambda(viewModel, 0))
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 72.dp)) {
            if (state.showSuccess) {
                val success = state.tordeLix.success
                GlideImage(model = success.image, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
                Text(success.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(success.description, Modifier.padding(vertical = 12.dp))
                Button(onClick = EventDispatchLambda(viewModel, 2)) { Text(success.buttonText) }
            } else {
                val question = state.tordeLix.question
                GlideImage(model = question.image, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
                Text(question.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // The comment field shows the question's placeholder (the fourth field of the question).
                TitledMessage(Modifier.padding(vertical = 12.dp), question.description, state.comment, question.closeButtonText, viewModel)
                // An empty comment sends nothing (the view model's rule).
                Button(onClick = EventDispatchLambda(viewModel, 1), enabled = state.comment.isNotBlank()) { Text(question.buttonText) }
            }
        }
        CloseIconButton(EventDispatchLambda(viewModel, 0))
    }
}
