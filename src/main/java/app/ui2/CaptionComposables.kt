/*
 * Draws a caption as a full-width rounded box filled with a fixed opaque color, holding centered
 * text in the theme's primary color at 14sp with a matching line height. The single composable
 * reads both the shared color field and AppTheme's composition local, so it has to run where those
 * theme colors are provided.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import ui.theme.AppTheme

object CaptionComposables {
    /**
     * Fixed background shared by every Caption box; the FF alpha byte makes it fully opaque.
     */
    val captionColor = Color(0xFFFFB1BB)

    @Composable
    fun Caption(text: String?, modifier: Modifier = Modifier) {
        // Order matters: the caller's modifier comes first, then 10dp side padding, so the clip
        // and background start inside that padding; zIndex at Float.MAX_VALUE draws the box above
        // its siblings.
        Box(
            modifier = (
                modifier.fillMaxWidth().padding(horizontal = 10.dp)
            ).wrapContentHeight()
                .clip(RoundedCornerShape(12))
                .background(captionColor)
                .zIndex(Float.MAX_VALUE)
        ) {
            // A null text becomes an empty string, so the colored box still shows; the 15dp end
            // padding moves the centered text to the left.
            Text(
                text = text ?: "",
                modifier = Modifier.align(Alignment.Center).padding(end = 15.dp),
                color = AppTheme.LocalThemeColors.current.primary.value,
                fontSize = 14.sp,
                lineHeight = 14.sp,
            )
        }
    }
}
