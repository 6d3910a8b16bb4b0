/*
 * Captures a rounded button's settings so it can later be drawn by calling the instance from a
 * composable. Invoking passes every stored value, unchanged and in order, to RoundedButton.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import kotlin.jvm.functions.Function3

internal class RoundedButtonWrapper(
    private val width: Float,
    private val backgroundColor: Long,
    private val textColor: Long,
    private val onClick: (() -> Unit)?,
    private val content: @Composable RowScope.() -> Unit,
    private val modifier: Modifier,
    private val cornerRadius: Float,
    private val enabled: Boolean,
    private val loading: Boolean,

) {
    /**
     * May be invoked more than once; each call reads the same captured values.
     */
    @Composable
    operator fun invoke() {

        RoundedButton(
            width,
          backgroundColor,
          textColor, onClick,
          content = content,
          modifier = modifier,
          cornerRadius,
          enabled, loading,
        )
    }
}
