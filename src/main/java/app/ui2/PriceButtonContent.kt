package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.AppColors

/**
 * Content of a price button: the price text and, when enabled, the extra text shown next to it.
 */
@Composable
fun PriceButtonContent(
    text: String,
    icon: String?,
    tint: Color,
    enabled: Boolean
) {
    // The extra content appears only for a non-null icon on an enabled button; it also switches
    // the price to the discounted color.
    val showIcon = icon != null && enabled

    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            // Disabled buttons are dimmed; with the extra text the price gets its own color
            color = if (!enabled) tint.copy(alpha = 0.5f) else if (showIcon) AppColors.discountedPrice else tint,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp
        )

        // Must stay the same condition as showIcon, or the price color and the shown extra content
        // disagree.
        if (icon != null && enabled) {
            CrossedOutPrice(
                icon,
                Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                15.sp
            )
        }
    }
}
