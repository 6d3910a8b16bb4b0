/*
 * Re-runs one of four composables that take a label and a click action, with values captured at
 * construction. Each branch passes the stored changed value with its lowest bit set through
 * ComposeChangedFlags.update and ignores the invoke-time flags.
 */
package questionanswer

import app.common.showAction
import app.compose.ComposeChangedFlags
import androidx.compose.runtime.Composer as UiComposer
import app.receipt.ReceiptScreen
import app.ui.menu.SourceScreen
import app.ui.menu.showTextButton

// Restart lambda: runs the composable picked by kind again with the captured label, action and flags.
class TitledComposeLambda(
    private val label: String,
    private val action: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, flags: Int) {
        // Kind 3 and every value outside 0 to 2 reach the else branch.
        when (kind) {
            0 -> SourceScreen(label, action, composer, ComposeChangedFlags.update(changed or 1))
            1 -> showAction(label, action, composer, ComposeChangedFlags.update(changed or 1))
            2 -> showTextButton(label, action, composer, ComposeChangedFlags.update(changed or 1))
            else -> ReceiptScreen(label, action, composer, ComposeChangedFlags.update(changed or 1))
        }
    }
}
