/*
 * Composable holder that places one item into a ConstraintLayout scope against a stored reference.
 * Index 0 draws LeadingItem and any other index draws TrailingItem, and each gets the same scope
 * and reference.
 */
package app.order

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cartui.LeadingItem
import cartui.TrailingItem
import androidx.compose.runtime.Composable

class SpacingLambda(
    private val scope: ConstraintLayoutScope,
    private val reference: ConstrainedLayoutReference,
    private val flags: Int,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                LeadingItem(scope, reference)
            }

            else -> {
                TrailingItem(scope, reference)
            }
        }
    }
}
