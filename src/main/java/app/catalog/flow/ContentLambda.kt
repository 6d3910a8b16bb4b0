package app.catalog.flow

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope as ThemeState

class ContentLambda(
    private val target: ThemeState,
    private val changed: Int,
    private val index: Int,
) {
    /**
     * The incoming p2 is ignored. Both branches pass the captured changed value with its lowest
     * bit forced on.
     */
    @androidx.compose.runtime.Composable operator fun invoke() {
        when (index) {
            0 -> MenuCategoriesLoading(target)
            else -> MenuCategoriesEmpty(target)
        }
    }
}
