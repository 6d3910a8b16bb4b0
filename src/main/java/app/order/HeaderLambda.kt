package app.order

import cartui.InfoCard
import androidx.compose.runtime.Composer as l_2

class HeaderLambda(
    private val theme: v0.w_2,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: () -> Unit,
    private val flags: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // flags or 1 sets bit 0 before R; changed is ignored, so every call uses the captured
        // flags.
        InfoCard(theme, title, subtitle, label, enabled, visible, onClick, composer, a0.q_2.R(flags or 1))
    }
}
