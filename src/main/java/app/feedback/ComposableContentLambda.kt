/*
 * Composable wrapper whose index picks what it renders: 0 calls OrderScreen, 1 ActionButton, and
 * any other value ButtonWithIcon, each with the same id and content. The incoming flags are
 * ignored; the stored changed flags are passed on with their lowest bit set.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.menu.ActionButton
import app.ui.menu.ButtonWithIcon
import app.ui.menu.OrderScreen

class ComposableContentLambda(val id: Int, val content: () -> Unit, val changed: Int, val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignoredFlags: Int) {
        when (index) {
            0 -> OrderScreen(id, content, composer, updateChangedFlags(changed or 1))
            1 -> ActionButton(id, content, composer, updateChangedFlags(changed or 1))
            else -> ButtonWithIcon(id, content, composer, updateChangedFlags(changed or 1))
        }
    }
}
