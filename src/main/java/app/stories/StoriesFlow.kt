package app.stories

import app.catalog.CarouselSwipeHandler
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3_2
import androidx.compose.ui.input.pointer.PointerInputScope as y_2
import app.util2.d0_2
import app.util2.q4_2

class StoriesFlow(
    private val progress: d1_2<Float>,
    private val pageCount: Int,
    private val viewModel: ActionLambda,
    private val isLoading: d1_2<Boolean>,
    private val pageIndex: d1_2<Int>,
    private val stories: j3_2<NewUserStoriesUiState>,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        val animation = d0_2(4, progress, null)
        // The handler receives the same pageIndex and isLoading holders, so its updates show
        // wherever those holders are read.
        val swipeHandler = CarouselSwipeHandler(
            pageCount, viewModel, isLoading, pageIndex, stories
        )

        q4_2.d(scope, animation, swipeHandler, 3)
    }
}
