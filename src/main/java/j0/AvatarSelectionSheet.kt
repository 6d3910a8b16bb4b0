package j0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import theme.appColors

/**
 * The profile edit screen's avatar sheet: one row of the [avatars] (image addresses); a tap on
 * one hands it to [onSelect].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AvatarSelectionSheet(avatars: List<String>, onSelect: (String) -> Unit) {
    LazyRow(
        modifier = Modifier.background(color = appColors().background)
            .navigationBarsPadding(),
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(avatars) { avatar ->
            GlideImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier.size(80.dp)
                    .clip(CircleShape)
                    .clickable { onSelect(avatar) }
            )
        }
    }
}
