package app.order

import cartui.LeadingItem
import cartui.TrailingItem
import androidx.compose.runtime.Composer as l_2

class SpacingLambda(
    private val scope: o3.m_2,
    private val reference: o3.f_2,
    private val flags: Int,
    private val index: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Index 0 renders LeadingItem, any other index TrailingItem; both get flags with bit 0 set
        // and ignore changed.
        when (index) {
            0 -> {
                LeadingItem(scope, reference, composer, a0.q_2.R(flags or 1))
            }

            else -> {
                TrailingItem(scope, reference, composer, a0.q_2.R(flags or 1))
            }
        }
    }
}
