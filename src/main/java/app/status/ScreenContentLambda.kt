/*
 * Composable content that captures eleven values and passes them to ScreenContent under different
 * names. style and color become titleRes and subtitleRes, onClick becomes onClose, the icon
 * Modifier becomes closeIconRes, and onValueChange and onDismiss become onSuccess and onError.
 */
package app.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class ScreenContentLambda(private val title: String, private val subtitle: String, private val style: Int, private val color: Int, private val onClick: () -> Unit, private val icon: Modifier, private val onValueChange: (Boolean) -> Unit, private val onDismiss: (Any?) -> Unit, private val enabled: Boolean, private val maxLines: Int?, private val testTag: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenContent(title = title, subtitle = subtitle, titleRes = style, subtitleRes = color, onClose = onClick, closeIconRes = icon, onSuccess = onValueChange, onError = onDismiss, spasiboEnabled = enabled, maxLines = maxLines, testTag = testTag)
    }
}
