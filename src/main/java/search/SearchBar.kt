package search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/**
 * The search field as a button: an icon and [hint] on a rounded field; tapping it calls
 * [onClick], which opens the search screen. A focused bar shows its hint fully opaque.
 */
@Composable
fun SearchBar(
    isFocused: Boolean,
    modifier: Modifier,
    hint: String,
    onClick: () -> Unit,
    fontSize: TextUnit,
    backgroundColor: Color
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_search_2),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = hint,
            fontSize = fontSize,
            modifier = Modifier.alpha(if (isFocused) 1f else 0.6f)
        )
    }
}
