package app.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * A fake door ([tordeLixId]): its question with a comment to send, then its success screen. Closing
 * tells the view model, which answers "closed" unless the comment was sent, and leaves the screen.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TordeLixScreen(tordeLixId: Int, onClose: () -> Unit) {
    val viewModel: TordeLixViewModel = viewModel(factory = TordeLixViewModelFactory(tordeLixId))
    val state by viewModel.stateFlow.collectAsState()
    val close = {
        viewModel.dispatch(CloseClickedEvent.INSTANCE)
        onClose()
    }
    BackHandler(onBack = close)
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        if (state.showSuccess) {
            val success = state.tordeLix.success
            GlideImage(model = success.image, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
            Text(success.title)
            Text(success.description)
            TextButton(onClick = close) { Text(success.buttonText) }
        } else {
            val question = state.tordeLix.question
            GlideImage(model = question.image, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
            Text(question.title)
            Text(question.description)
            TextField(state.comment, { viewModel.dispatch(CloseClickedEvent2(it)) }, Modifier.fillMaxWidth())
            TextButton(onClick = { viewModel.dispatch(SendRatingEvent.INSTANCE) }, enabled = state.comment.isNotBlank()) {
                Text(question.buttonText)
            }
            TextButton(onClick = close) { Text(question.closeButtonText) }
        }
    }
}
