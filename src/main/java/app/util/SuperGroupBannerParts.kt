package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A supergroup banner's title, in [color].
 */
@Composable
fun SuperGroupTitle(title: String, color: Color) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
        color = color,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 29.sp
    )
}

/**
 * A small rounded badge on a banner card; the colors are ARGB ints.
 */
@Composable
fun SuperGroupBadgeLabel(text: String, textColor: Int, backgroundColor: Int) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color(backgroundColor))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(textColor),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp
    )
}
