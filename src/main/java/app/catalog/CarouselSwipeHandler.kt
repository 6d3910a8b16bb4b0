/*
 * Acts as a one-argument function with two behaviours picked by a mode number. Mode 0 copies a
 * menu view state with new lists, kitchen status and column count. Mode 1 handles a tap on a story
 * carousel. Each secondary constructor fixes the mode and fills the shared slots in its own order.
 * invoke then casts the slots back by mode, so what each constructor stores and what invoke casts
 * must stay aligned.
 */
package app.catalog

import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as ObservableValue
import app.model.Menu
import feedback.ui.model.CategoryViewData
import promo.Promo
import androidx.compose.ui.geometry.Offset as PackedOffset
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.stories.NewUserStoriesUiState
import app.stories.ActionLambda
import stories.StoryPageEvent
import app.stories.StoryPageBack

class CarouselSwipeHandler private constructor(
    val captureCarousel: Int,
    val carouselWidthPx: Int,
    val observeCaptureData: Any?,
    val viewModel: Any?,
    val carouselOffset: Any?,
    val currentPageWrapper: Any?,
) : (Any?) -> Any? {

    /**
     * Story mode stores the action lambda in observeCaptureData, the page index in viewModel and
     * the ui state in currentPageWrapper, while carouselOffset keeps the offset.
     */
    constructor(
        carouselWidthPx: Int,
        viewModel: ActionLambda,
        currentPageWrapper: ObservableValue<Int>,
        carouselOffset: ObservableValue<Float>,
        observeCaptureData: CompositionState<NewUserStoriesUiState>,
    ) : this(1, carouselWidthPx, viewModel, currentPageWrapper, carouselOffset, observeCaptureData)

    /**
     * Menu mode stores the Menu in observeCaptureData, categories in viewModel, dishes in
     * carouselOffset and promos in currentPageWrapper, and carouselWidthPx carries the column
     * count.
     */
    constructor(
        captureCarousel: Menu,
        observeCaptureData: ItemList<CategoryViewData>,
        currentPageWrapper: ItemList<Promo>,
        carouselOffset: ItemList<TitledItem>,
        carouselWidthPx: Int,
    ) : this(0, carouselWidthPx, captureCarousel, observeCaptureData, carouselOffset, currentPageWrapper)

    override fun invoke(arg: Any?): Any? {
        val captureCarousel = this.captureCarousel
        val carouselWidthPx = this.carouselWidthPx
        val observeCaptureData = this.observeCaptureData
        val viewModel = this.viewModel
        val carouselOffset = this.carouselOffset
        val currentPageWrapper = this.currentPageWrapper
        when (captureCarousel) {
            0 -> {
                val menu = arg as MenuViewState
                val kitchenStatus = (observeCaptureData as Menu).kitchenStatus
                // Search is shown when the kitchen is active or serving the night menu, and hidden
                // otherwise.
                val showSearch = kitchenStatus.isActive || kitchenStatus.isNightMenu
                // Every other flag named in the copy is reset to null or false, whatever the
                // incoming state held.
                return menu.copy(
                    categories = viewModel as ItemList<CategoryViewData>,
                    dishes = carouselOffset as ItemList<TitledItem>,
                    promos = currentPageWrapper as ItemList<Promo>,
                    kitchenStatus = kitchenStatus,
                    storeReview = null,
                    showFeedback = false,
                    catalog = null,
                    isFreemium = false,
                    columnCount = carouselWidthPx,
                    isNewBadges = false,
                    isCatalogEnabled = false,
                    showSearch = showSearch,
                )
            }
            else -> {
                val packedOffset = (arg as PackedOffset)
                val width = carouselWidthPx.toFloat()
                // With width 1000, x 200 moves back when the page is above 0, x 800 moves forward
                // when a later page exists, and x 500 does nothing.
                val x = packedOffset.x
                // A tap on the left quarter goes back, on the right quarter goes forward
                if (0.0f <= x && x <= 0.25f * width && (viewModel as ObservableValue<Int>).value > 0) {
                    (carouselOffset as ObservableValue<Float>).value = 0.0f
                    // The offset is zeroed before the page index changes, and the page event is
                    // sent after it.
                    viewModel.value = viewModel.value - 1
                    (observeCaptureData as ActionLambda).onAction(StoryPageBack)
                } else if (packedOffset.x > width * 0.75f) {
                    val currentPage = viewModel as ObservableValue<Int>
                    // The last page index is pagesCount - 1, so a right tap on the last page
                    // changes nothing.
                    if (currentPage.value < (currentPageWrapper as CompositionState<NewUserStoriesUiState>).value.pagesCount - 1) {
                        (carouselOffset as ObservableValue<Float>).value = 0.0f
                        currentPage.value = currentPage.value + 1
                        (observeCaptureData as ActionLambda).onAction(StoryPageEvent)
                    }
                }
                // Story mode returns Unit whether or not the page moved.
                return Unit
            }
        }
    }
}
