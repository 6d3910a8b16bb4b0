/*
 * Composable function object showing the loading categories view in the column scope for index 0,
 * and the empty view otherwise.
 */
package app.catalog.flow

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope

class ContentLambda(
    private val target: ColumnScope,
    private val changed: Int,
    private val index: Int,
) {
    @androidx.compose.runtime.Composable operator fun invoke() {
        when (index) {
            0 -> MenuCategoriesLoading(target)
            else -> MenuCategoriesEmpty(target)
        }
    }
}
