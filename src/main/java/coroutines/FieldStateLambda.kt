/*
 * Composable callable that stores one input field's settings and, each time it is invoked, calls
 * ChannelUtils.InputField with all of them in declaration order, including the onValueChange
 * callback.
 */
package coroutines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as FieldModifier
import ui.ChannelUtils

class FieldStateLambda(
    private val modifier: FieldModifier,
    private val text: String,
    private val label: String,
    private val enabled: Boolean,
    private val maxLength: Int?,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ChannelUtils.InputField(modifier, text, label, enabled, maxLength, singleLine, maxLines, onValueChange)
    }
}
