/*
 * Composable holder that forwards the stored card text, the enabled and visible flags and a click
 * action to InfoCard in one call.
 */
package app.order

import androidx.compose.foundation.layout.ColumnScope
import cartui.InfoCard
import androidx.compose.runtime.Composable

class HeaderLambda(
    private val theme: ColumnScope,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: () -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        InfoCard(theme, title, subtitle, label, enabled, visible, onClick)
    }
}
