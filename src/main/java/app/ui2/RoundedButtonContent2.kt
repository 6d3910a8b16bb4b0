/*
 * Draws a button's inner content with a loading indicator overlaid in the same centered box. Both
 * children stay laid out and only their alpha swaps on enabledState, so the box keeps its size
 * when loading toggles. Being a composable function of RowScope, an instance can be passed where a
 * row content lambda is expected.
 */
package app.ui2

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color

internal class RoundedButtonContent2(
    private val padding: Float,
    private val backgroundColor: Long,
    private val enabledState: ObservableValue<Boolean>,
    private val content: @Composable BoxScope.() -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(holder: RowScope) {
        // Horizontal padding is given in dp from the plain float.
        Box(
            modifier = Modifier.padding(horizontal = padding.dp),
            contentAlignment = Alignment.Center,
        ) {
            // While the state is set the content is hidden and the icon is shown in its place
            Box(
                modifier = Modifier.alpha(alpha = if (enabledState.value) 0f else 1f).align(Alignment.Center),
                contentAlignment = Alignment.Center,
                content = content
            )
            // Fixed at 20 dp and centered, so it sits over the hidden content.
            CircularProgressIndicator(
                Modifier.align(Alignment.Center).size(20.dp).alpha(if (enabledState.value) 1f else 0f), Color(backgroundColor.toULong())
            )
        }
    }
}
