package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.collections.immutable.ImmutableList

/**
 * A chat message's images in a row on [backgroundColor] (a packed Compose color); a tap on one
 * opens the whole list. A [selected] message is outlined; [mode] 0 shows small thumbnails, any
 * other mode large ones.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ChatImages(
    modifier: Modifier = Modifier,
    images: ImmutableList<*>,
    onOpenImage: (ImmutableList<*>) -> Unit,
    backgroundColor: Long,
    selected: Boolean,
    mode: Int,
) {
    val shape = RoundedCornerShape(12.dp)
    val rowModifier = modifier.clip(shape).background(Color(backgroundColor.toULong()))
    Row(
        (if (selected) rowModifier.border(2.dp, Color.Gray, shape) else rowModifier).padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        images.forEach { image ->
            GlideImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(if (mode == 0) 96.dp else 180.dp).clip(RoundedCornerShape(8.dp))
                    .clickable { onOpenImage(images) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
