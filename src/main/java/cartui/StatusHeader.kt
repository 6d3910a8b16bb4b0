package cartui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cartmodel.CartStatus
import cartmodel.ErrorStatus
import cartmodel.WarningStatus
import theme.LocalAppColors

/**
 * The cart's status header: a warning or error [status] as a tinted bar with its message and the
 * basket's dish [count]; tapping it calls [onClick]. A null or idle status shows nothing.
 */
@Composable
fun StatusHeader(status: CartStatus?, count: Int?, onClick: () -> Unit) {
    val (message, tint) = when (status) {
        is WarningStatus -> status.message to LocalAppColors.current.warning
        is ErrorStatus -> status.message to LocalAppColors.current.error
        else -> return
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(tint.copy(alpha = 0.15f))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            fontSize = 14.sp,
        )
        if (count != null && count > 0) {
            Text(
                text = count.toString(),
                modifier = Modifier.padding(start = 8.dp),
                color = tint,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
