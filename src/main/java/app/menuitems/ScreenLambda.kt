/*
 * Composable lambda that forwards its stored arguments and the composer to m4_2.N, ignoring the
 * incoming int. The changed value is ORed with 1, setting its lowest bit, and passed through
 * a0.q_2.R before the call.
 */
package app.menuitems

import com.google.android.gms.internal.measurement.m4_2

class ScreenLambda(
    private val navHost: m5.k_2,
    private val onItemSelect: () -> Unit,
    private val onItemRelease: () -> Unit,
    private val onItemPress: (Any?) -> Unit,
    private val items: () -> Unit,
    private val eventHandler: qh.m_2,
    private val onItemAction: (Any?) -> Unit,
    private val onGroupAction: (Any?) -> Unit,
    private val actions: ScreenActions,
    private val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(kc: androidx.compose.runtime.Composer, j: Int) {
        m4_2.N(
            navHost, onItemSelect, onItemRelease, onItemPress, items, eventHandler, onItemAction, onGroupAction, actions, kc, a0.q_2.R(changed or 1)
        )
    }
}
