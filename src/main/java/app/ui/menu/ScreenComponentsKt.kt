/*
 * Draws a tappable price tile for one tip option inside a Row and offers two argument checks that
 * throw IllegalArgumentException. The tile takes an equal share of the row's width, its look
 * follows tips.isActive, and a tap passes the same Tips back through onClick, so the caller
 * decides which tip becomes active.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tips.Tips
import ui.theme.AppTheme as JuiceBoxTheme

@Composable
fun RowScope.PriceItem(
    tips: Tips,
    onClick: (Tips) -> Unit
) {
    val density = LocalDensity.current
    // Clip comes first so the outline and background both keep the 6dp rounded corners.
    Box(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(6.dp))
            .then(
                // The active tip gets an outline
                if (tips.isActive)
                    Modifier.border(1.dp, color = JuiceBoxTheme.myColorScheme.primary, shape = RoundedCornerShape(6.dp))
                else
                    Modifier
            )
            .background(
                if (tips.isActive)
                    JuiceBoxTheme.myColorScheme.tertiary
                else
                    JuiceBoxTheme.myColorScheme.secondaryContainer
            )
    ) {
        // Filling the whole tile makes every part of it clickable, with the click effect clipped
        // to the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick(tips) },
            contentAlignment = Alignment.Center
        ) {
            // Shows the value followed by the ruble sign; a value of 100 reads "100 ₽".
            Text(
                text = tips.value.toString() + " ₽",
                color = JuiceBoxTheme.myColorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        }
    }
}

/**
 * Rejects null and zero length only, so " " passes; the given message may be null.
 */
fun checkNotEmpty(value: String?, message: String?) {
    if (value == null || value.length == 0) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Only null is rejected, always with the same fixed message.
 */
fun checkArgumentNotNull(value: Any?) {
    if (value == null) {
        throw IllegalArgumentException("Object must not be null")
    }
}
