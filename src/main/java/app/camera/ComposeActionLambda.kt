package app.camera

import app.ui.menu.Providers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.foundation.layout.ColumnScope

/**
 * Recomposition callback for a composable taking a [ColumnScope] and two callbacks.
 * Variants:
 * 0 = m4_2.D(holder, onPrimary, onSecondary)
 * 1 = Providers.ActionButtons(holder, onPrimary, onSecondary)
 */
class ComposeActionLambda(
    val holder: ColumnScope,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val changed: Int,
    val kind: Int
) {

    /**
     * The incoming changedFlags are ignored; the stored flags with the low bit set are passed. Any
     * kind other than 0 goes to Providers.ActionButtons.
     */
    @Composable operator fun invoke() {
        when (kind) {
            0 -> PhotoTextActions(
                holder, onPrimary, onSecondary
            )
            else -> Providers.ActionButtons(
                holder, onPrimary, onSecondary
            )
        }
    }
}
