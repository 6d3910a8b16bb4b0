package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A button [width] dp wide with corners of [cornerRadius] dp, in [backgroundColor] with its
 * content in [textColor] (packed Compose colour values). While [loading] a small progress
 * indicator stands in for the content; a button without [onClick], disabled or loading, takes no
 * clicks.
 */
@Composable
fun RoundedButton(
    width: Float,
    backgroundColor: Long,
    textColor: Long,
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier,
    cornerRadius: Float,
    enabled: Boolean,
    loading: Boolean,
) {
    val contentColor = Color(textColor.toULong())
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier.width(width.dp),
        enabled = enabled && !loading && onClick != null,
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(backgroundColor.toULong()),
            contentColor = contentColor,
        ),
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            content()
        }
    }
}
