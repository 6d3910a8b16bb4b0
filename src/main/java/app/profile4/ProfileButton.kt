/*
 * Composable that draws a LabeledButton from its kind, label and click action when invoked.
 */
package app.profile4

import androidx.compose.runtime.Composable
import app.ui.menu.ScreenComponentsKt.Companion.LabeledButton

class ProfileButton(
    private val kind: Int,
    val label: String,
    val action: () -> Unit,
    private val modifierFlags: Int,
    private val extraFlags: Int,
) {
    @Composable
    operator fun invoke() {
        LabeledButton(kind,label,action)
    }
}
