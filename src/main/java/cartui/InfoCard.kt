package cartui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/**
 * The cart's info card in the [scope] column: [title], [subtitle] and the [label] at its end. With
 * [hasDetails] it opens them on a tap ([onClick]) and shows an arrow; [afterDishes] leaves room
 * above it for the dishes section.
 */
@Composable
fun InfoCard(
    scope: ColumnScope,
    title: String,
    subtitle: String,
    label: String,
    hasDetails: Boolean,
    afterDishes: Boolean,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = if (afterDishes) 12.dp else 0.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface)
            .clickable(enabled = hasDetails, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, color = LocalAppColors.current.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (subtitle.isNotEmpty()) {
                Text(subtitle, color = LocalAppColors.current.textSecondary, fontSize = 14.sp)
            }
        }
        if (label.isNotEmpty()) {
            Text(label, modifier = Modifier.padding(start = 8.dp), color = LocalAppColors.current.accent, fontSize = 14.sp)
        }
        if (hasDetails) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = LocalAppColors.current.textSecondary)
        }
    }
}
