/*
 * Drives page progress in a loop that never ends by itself. It adds 0.01 every 50 ms while playing
 * and not loading. When progress reaches 1 it moves pageIndex forward, reports StoryTitleText and
 * resets to 0. On the last page it holds progress at 1.
 */
package app.stories

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressAnimator(
    private val viewModel: ActionLambda,
    private val progress: MutableState<Float>,
    private val isPlaying: MutableState<Boolean>,
    private val uiState: State<NewUserStoriesUiState>,
    private val pageIndex: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    // Advances the page progress every 50 ms and moves to the next page when it is full.
    override suspend fun invoke(scope: CoroutineScope) {
        val step = 0.01f
        delay(50L)

        while (true) {
            var newProgress = progress.value
            val currentPlaying = isPlaying.value
            // While paused or loading, progress keeps its value, but the full-page check below
            // still runs.
            if (currentPlaying && !uiState.value.isLoading) {
                newProgress += step
            }

            // About 100 steps, roughly five seconds of play, fill one page.
            if (newProgress >= 1f) {
                val currentIndex = pageIndex.value
                val pages = uiState.value.pagesCount

                // On the last page, for example index 2 of 3, progress stays at 1 instead of
                // advancing.
                if (currentIndex == pages - 1) {
                    newProgress = 1f
                } else {
                    pageIndex.value = currentIndex + 1
                    viewModel.onAction(StoryTitleText)
                    newProgress = 0f
                }
            }

            progress.value = newProgress
            delay(50L)
        }
    }
}
