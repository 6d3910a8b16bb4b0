/*
 * Builds the constraints for one ConstraintLayout child and is passed as that child's constrain
 * block. The child stretches from the bottom of the reference above to the top of the reference
 * below, and its end is pinned to the parent's end. The cart status decides whether a gap is kept
 * at the top. invoke passes every call to constrain, which applies the same links for any index.
 */
package app.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import cartmodel.CartStatus
import cartmodel.ErrorStatus
import cartmodel.WarningStatus

class ConstraintLambda(
    private val above: ConstrainedLayoutReference,
    private val status: CartStatus?,
    private val below: ConstrainedLayoutReference,
    private val index: Int
) : (ConstrainScope) -> Unit {

    /**
     * fillToConstraints lets the top and bottom links set the height. For example, a WarningStatus
     * gives a 10 dp gap under above, while null or any other status gives 0 dp.
     */
    fun constrain(scope: ConstrainScope) {
        when (index) {
            0 -> {
                scope.height = Dimension.fillToConstraints
                val parentAnchor = scope.parent.end
                scope.end.linkTo(parentAnchor)
                val aboveAnchor = above.bottom
                // Only warning and error states keep a gap to the element above
                val margin = if (status is WarningStatus || status is ErrorStatus) 10f else 0f
                scope.top.linkTo(aboveAnchor, margin.dp)
                scope.bottom.linkTo(below.top)
            }

            else -> {
                scope.height = Dimension.fillToConstraints
                val parentAnchor = scope.parent.end
                scope.end.linkTo(parentAnchor)
                val aboveAnchor = above.bottom
                // Only warning and error states keep a gap to the element above
                val margin = if (status is WarningStatus || status is ErrorStatus) 10f else 0f
                scope.top.linkTo(aboveAnchor, margin.dp)
                scope.bottom.linkTo(below.top)
            }
        }
    }

    override fun invoke(scope: ConstrainScope) {
        when (index) {
            0 -> {
                constrain(scope)
            }

            else -> {
                constrain(scope)
            }
        }
    }
}
