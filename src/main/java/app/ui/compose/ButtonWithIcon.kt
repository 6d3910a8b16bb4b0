package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A full-width clickable row: [content] laid out in a row, centered vertically; a tap anywhere on
 * it runs [onAction].
 */
@Composable
fun ButtonWithIcon(
    onAction: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onAction).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
