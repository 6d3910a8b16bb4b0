package app.events

import app.functions.ListScrollState
import androidx.compose.runtime.State as CompositionState

/**
 * Прокручивает список на разницу между количеством элементов и текущей позицией, если элементы есть
 */
suspend fun scrollToItemCount(
    scrollState: ListScrollState,
    itemCount: CompositionState<Int>
) {
    if (itemCount.value > 0)
        // Passes count minus position. For example, 10 items at position 4 pass 6.
        scrollState.scrollByItems(itemCount.value - scrollState.currentPosition())

}
