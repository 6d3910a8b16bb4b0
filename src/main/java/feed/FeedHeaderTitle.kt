package feed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The title of a feed section. */
@Composable
fun FeedHeaderTitle(title: String) {
    Text(title, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
}
