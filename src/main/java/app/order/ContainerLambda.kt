package app.order

import cartmodel.CartStatus
import cartui.StatusHeader
import androidx.compose.runtime.Composer as l_2

class ContainerLambda(
    private val status: CartStatus?,
    private val count: Int?,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val index: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Both branches make the identical StatusHeader call, so index does not change the result.
        // Bit 0 of flags is set before R.
        when (index) {
            0 -> {
                StatusHeader(status, count, onClick, composer, a0.q_2.R(flags or 1))
            }

            else -> {
                StatusHeader(status, count, onClick, composer, a0.q_2.R(flags or 1))
            }
        }
    }
}
