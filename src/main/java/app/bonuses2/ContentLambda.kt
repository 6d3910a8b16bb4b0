/*
 * A two-argument function object, invoked with a Composer and an int, that draws an immutable list
 * as DiscountList when kind is 0 and WeightedRow otherwise.
 */
package app.bonuses2

import a0.q_2
import app.ui.menu.WeightedRow
import kotlinx.collections.immutable.ImmutableList as a_2
import androidx.compose.runtime.Composer as l_2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val scope: a_2,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, flag: Int) {
        when(kind) {
            // Both branches pass changed with its lowest bit set through q_2.R, so 4 becomes 5 and
            // 5 stays 5.
            0 -> DiscountList(this.scope, composer, q_2.R(changed or 1))
            else -> WeightedRow(this.scope, composer, q_2.R(changed or 1))
        }
    }
}
