/*
 * Captures the arguments for AppUtils.StatusIcon at construction, so the composable icon can later
 * be drawn by calling this object like a function.
 */
package app.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.AppUtils

class ContentLambda(
    private val durationMillis: Long,
    private val size: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val width: Int
) {
    @Composable
    operator fun invoke() {
        AppUtils.StatusIcon(
            durationMillis = durationMillis,
            size = size,
            enabled = enabled,
            modifier = modifier,
            width = width
        )
    }
}
