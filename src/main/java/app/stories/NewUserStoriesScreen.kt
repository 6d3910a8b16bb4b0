package app.stories

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model5.ApiModel
import app.state2.ActionRunner
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import di2.AppComponent
import features.FeatureRegistry
import network2.StoriesRepository
import stories.StoriesLoader
import stories.StoryShareSender
import stories.StoryTextParams

/** How far a downward drag moves back per 10 ms once released short of closing. */
private const val DRAG_RETURN_STEP = 40

/**
 * The stories the home screen opens ([category]: "new_user" for a new user; [titleGroup]: the
 * opener, logged when they close): one page at a time over ActionLambda. The progress runs on its
 * own (ProgressAnimator), a press holds it, a tap on the left or right quarter pages back or on
 * (StoriesFlow), a drag down past a quarter of the height closes them (ComposeCollector), and so do
 * the close button, the last page's button and the back key (NavigateAction); CompletionAction
 * then calls [onClose].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NewUserStoriesScreen(category: String?, titleGroup: String?, onClose: () -> Unit) {
    val context = LocalContext.current
    val viewModel: ActionLambda = viewModel {
        val repository = StoriesRepository(
            ((FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")) as AppComponent).httpClient(),
        )
        ActionLambda(
            StoriesLoader(repository, category),
            ResultChecker(context.applicationContext),
            StoryShareSender(repository),
            titleGroup.orEmpty(),
        )
    }
    val uiState = viewModel.uiState.collectAsState()
    val effect = viewModel.effect.collectAsState()
    val pageIndex = remember { mutableStateOf(0) }
    val progress = remember { mutableStateOf(0f) }
    val isPlaying = remember { mutableStateOf(true) }
    val dragCancelled = remember { mutableStateOf(false) }
    val dragOffset = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(effect.value) { CompletionAction(onClose, effect).invoke(this) }
    LaunchedEffect(viewModel) { ProgressAnimator(viewModel, progress, isPlaying, uiState, pageIndex).invoke(this) }
    BackHandler(onBack = NavigateAction(viewModel, 0))

    BoxWithConstraints(Modifier.fillMaxSize().background(Color.Black)) {
        val widthPx = constraints.maxWidth
        val closeDistance = constraints.maxHeight / 4
        val state = uiState.value
        Box(
            Modifier
                .fillMaxSize()
                .offset { IntOffset(0, dragOffset.value) }
                .pointerInput(closeDistance) {
                    ComposeCollector(dragCancelled, closeDistance, viewModel, scope, isPlaying, dragOffset, DRAG_RETURN_STEP)
                        .invoke(this)
                }
                .pointerInput(widthPx) {
                    StoriesFlow(isPlaying, widthPx, viewModel, pageIndex, progress, uiState).invoke(this)
                },
        ) {
            if (state.backgroundImage.isNotEmpty()) {
                GlideImage(
                    model = state.backgroundImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (state.showProgressBar) {
                    StoriesProgressBar(state.pagesCount, pageIndex.value, progress.value)
                }
                if (state.showCloseButton) {
                    TextButton(onClick = NavigateAction(viewModel, 0)) { Text(stringResource(R.string.close)) }
                }
                StoryText(state.title)
                StoryText(state.text)
                state.rulesText?.let { rules ->
                    TextButton(onClick = ActionRunner(context, 1, uiState)) { StoryText(rules) }
                }
                state.buttonText?.let { button ->
                    Button(
                        onClick = NavigateAction(viewModel, 1),
                        modifier = Modifier.fillMaxWidth(),
                        colors = state.buttonBackgroundColor?.let { ButtonDefaults.buttonColors(containerColor = Color(it)) }
                            ?: ButtonDefaults.buttonColors(),
                    ) { StoryText(button) }
                }
            }
        }
    }
}

/** One segment a page: the pages before [pageIndex] full, the current one at [progress]. */
@Composable
internal fun StoriesProgressBar(pagesCount: Int, pageIndex: Int, progress: Float) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(pagesCount) { index ->
            val value = when {
                index < pageIndex -> 1f
                index == pageIndex -> progress
                else -> 0f
            }
            LinearProgressIndicator(progress = { value }, modifier = Modifier.weight(1f))
        }
    }
}

/** A story text in its own colour, white when it has none. */
@Composable
private fun StoryText(params: StoryTextParams) {
    Text(params.text, color = params.color?.let { Color(it) } ?: Color.White)
}
