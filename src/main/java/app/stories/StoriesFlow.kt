package app.stories

import app.catalog.CarouselSwipeHandler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset

class StoriesFlow(
    private val isPlaying: MutableState<Boolean>,
    private val widthPx: Int,
    private val viewModel: ActionLambda,
    private val pageIndex: MutableState<Int>,
    private val progress: MutableState<Float>,
    private val stories: State<NewUserStoriesUiState>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Holding a press pauses the page's progress until the press ends.
        val animation: suspend PressGestureScope.(Offset) -> Unit = { isPlaying.value = false; tryAwaitRelease(); isPlaying.value = true }
        // The handler receives the same pageIndex and progress holders, so its updates show
        // wherever those holders are read.
        val swipeHandler = CarouselSwipeHandler(
            widthPx, viewModel, pageIndex, progress, stories
        )

        scope.detectTapGestures(onPress = animation, onTap = { swipeHandler(it) })
    }
}
