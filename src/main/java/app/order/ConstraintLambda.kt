package app.order

import cartmodel.CartStatus
import cartmodel.ErrorStatus
import cartmodel.WarningStatus

/**
 * Both index values apply identical constraints; index only picks which branch runs.
 */
class ConstraintLambda(
    private val above: o3.f_2,
    private val status: CartStatus?,
    private val below: o3.f_2,
    private val index: Int
) : (o3.e_2) -> Unit {

    fun constrain(scope: o3.e_2) {
        when (index) {
            0 -> {
                scope.b(o3.r_2("spread"))
                val parentAnchor = scope.c.d
                o3.a_2.b(scope.e, parentAnchor, 0.0f, 6)
                val aboveAnchor = above.e
                // Only warning and error states keep a gap to the element above
                val margin = if (status is WarningStatus || status is ErrorStatus) 10f else 0f
                // A null status also gets 0f, as is-checks fail on null; any other status type
                // gets 0f too.
                o3.b_2.b(scope.d, aboveAnchor, margin, 4)
                o3.b_2.b(scope.f, below.c, 0.0f, 6)
            }

            else -> {
                scope.b(o3.r_2("spread"))
                val parentAnchor = scope.c.d
                o3.a_2.b(scope.e, parentAnchor, 0.0f, 6)
                val aboveAnchor = above.e
                // Only warning and error states keep a gap to the element above
                val margin = if (status is WarningStatus || status is ErrorStatus) 10f else 0f
                o3.b_2.b(scope.d, aboveAnchor, margin, 4)
                o3.b_2.b(scope.f, below.c, 0.0f, 6)
            }
        }
    }

    /**
     * invoke delegates to constrain on every index, so a change there affects both callers.
     */
    override fun invoke(scope: o3.e_2) {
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
