package app.state2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/**
 * The small like/dislike pair: two toggle buttons, checked as [liked] and [disliked]; a tap calls
 * [onLikeClick] or [onDislikeClick].
 */
@Composable
fun CompactThumbsFeedback(liked: Boolean, disliked: Boolean, onLikeClick: () -> Unit, onDislikeClick: () -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        IconToggleButton(checked = liked, onCheckedChange = { onLikeClick() }) {
            Text(text = "👍", fontSize = 18.sp)
        }
        IconToggleButton(checked = disliked, onCheckedChange = { onDislikeClick() }) {
            Text(text = "👎", fontSize = 18.sp)
        }
    }
}
