/*
 * Presents two PaddingValues as one whose every side is the sum of the same side of both, asked
 * anew on each call, so a top of 8.dp plus 4.dp gives 12.dp.
 */
package app.counter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

private class PaddingSum(
    private val first: PaddingValues,
    private val second: PaddingValues
) : PaddingValues {
    override fun calculateTopPadding() = first.calculateTopPadding() + second.calculateTopPadding()

    /**
     * Each source resolves left and right for the given layout direction before the two are added.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        first.calculateLeftPadding(layoutDirection) + second.calculateLeftPadding(layoutDirection)

    override fun calculateBottomPadding() =
        first.calculateBottomPadding() + second.calculateBottomPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        first.calculateRightPadding(layoutDirection) + second.calculateRightPadding(layoutDirection)
}
