package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.markers.SealedMarker
import ui.theme.LocalThemeColors

/**
 * The description of an order under way; nothing for a finished order.
 */
@Composable
fun OrderStatusLabel(modifier: Modifier, status: SealedMarker) {
    val descriptionRes = orderStatusDescriptionRes(status) ?: return
    Text(
        text = stringResource(descriptionRes),
        modifier = modifier,
        color = LocalThemeColors.current.primaryColor(),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}
