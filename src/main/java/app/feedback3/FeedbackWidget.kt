package app.feedback3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.GetFeedbackUseCase
import app.feedback.model.Reporter
import app.feedback4.FeedbackCloseClickEvent
import app.feedback4.FeedbackDislikeClickEvent
import app.feedback4.FeedbackDislikeCompleteEvent
import app.feedback4.FeedbackLikeClickEvent
import com.fastrunkitchen.R
import features.FeatureRegistry
import unnamed.ServiceGraph
import unnamed.ServiceGraphComponent

/**
 * The menu's feedback widget (the old widget) of the user's latest delivered order: its number and
 * dishes, a like, a dislike and a close. Each is sent at once; a dislike that brought the questions
 * of its reasons goes on to the negative feedback ([openNegativeFeedback]).
 */
@Composable
fun FeedbackWidget(openNegativeFeedback: () -> Unit) {
    val viewModel: FeedbackViewModel = viewModel(
        key = "feedback_widget",
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createFeedbackViewModel() as T
        },
    )
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { if (it is FeedbackDislikeCompleteEvent) openNegativeFeedback() }
    }
    val feedback = state.feedbackUi ?: return
    val busy = feedback.likeProgress || feedback.dislikeProgress || feedback.closeProgress
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.feedback_widget_title, feedback.number), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        Text(feedback.items.joinToString { it.name }, fontSize = 14.sp)
        Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.feedback_like), Modifier.clickable(enabled = !busy) { viewModel.dispatch(FeedbackLikeClickEvent()) })
            Text(stringResource(R.string.feedback_dislike), Modifier.clickable(enabled = !busy) { viewModel.dispatch(FeedbackDislikeClickEvent()) })
            Text(stringResource(R.string.close), Modifier.clickable(enabled = !busy) { viewModel.dispatch(FeedbackCloseClickEvent()) })
        }
    }
}

/**
 * The widget's view model over the feedback use cases of the registered service graph (the same
 * ones the order screen and the tips popup use) and the app's error sender.
 */
internal fun createFeedbackViewModel(): FeedbackViewModel {
    val graph = FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as? ServiceGraph
        ?: throw IllegalStateException("${ServiceGraphComponent::class.simpleName} feature not found")
    return FeedbackViewModel(
        graph.fourthProvider.get() as GetFeedbackUseCase,
        graph.thirdProvider.get() as FeedbackLikeUseCase,
        graph.firstProvider.get() as DislikeUseCase,
        graph.secondProvider.get() as Reporter,
        (FeatureRegistry.providers[CoreBridge::class.java]?.get() as ViewModelHolder).getViewModel(),
    )
}
