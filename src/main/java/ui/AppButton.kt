package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A rounded button with one line of centered text; [elevation] is its shadow. While [isLoading] it
 * shows a [loaderColor] progress indicator instead of the text; a disabled button ignores taps.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color,
    fontWeight: FontWeight = FontWeight.Medium,
    fontSize: TextUnit = 16.sp,
    backgroundColor: Color,
    elevation: Dp = 0.dp,
    isLoading: Boolean = false,
    loaderColor: Color = textColor,
    enabled: Boolean = true,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        color = backgroundColor,
        shadowElevation = elevation,
    ) {
        if (isLoading) {
            Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = loaderColor, strokeWidth = 2.dp)
            }
        } else {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
            )
        }
    }
}
