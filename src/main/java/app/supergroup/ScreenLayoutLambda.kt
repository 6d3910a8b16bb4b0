/*
 * Captures the carousel's modifier, state, spacing, list state and click callbacks, and on each
 * composable invocation forwards them unchanged to ComposeHelpers.renderCarousel.
 */
package app.supergroup

import androidx.compose.runtime.Composable
import app.click.ClickHandler
import app.tasks.ScrollableState
import androidx.compose.ui.Modifier
import app.ui.menu.ComposeHelpers

internal class ScreenLayoutLambda(
    private val modifier: Modifier,
    private val state: SuperGroupState,
    private val spacing: Float,
    private val listState: ScrollableState,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val items: ClickHandler,
    private val onAddClick: (Any?, Any?) -> Unit,
    private val onRemoveClick: (Any?, Any?) -> Unit,
    private val onFavoriteClick: (Any?, Any?) -> Unit,
    private val onShareClick: (Any?, Any?) -> Unit,
    private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Four callbacks share the (Any?, Any?) -> Unit type, so reordering them here compiles but
        // wires each click to a different handler.
        ComposeHelpers.renderCarousel(
            modifier,
            state,
            spacing,
            listState,
            onItemClick,
            items,
            onAddClick,
            onRemoveClick,
            onFavoriteClick,
            onShareClick,
            onBackClick
        )
    }
}
