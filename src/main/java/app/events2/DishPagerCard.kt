package app.events2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The collapsed dish pager's row: image, title and [description] (the price label); a tap goes
 * to [onClick], the add button to [onAdd] unless [disabled]; a [selected] dish is outlined.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DishPagerCard(
    imageUrl: String,
    description: String,
    title: String,
    disabled: Boolean,
    onAdd: () -> Unit,
    onClick: () -> Unit,
    selected: Boolean,
) {
    val shape = RoundedCornerShape(12.dp)
    val base = Modifier.clip(shape).clickable(onClick = onClick)
    Row((if (selected) base.border(2.dp, MaterialTheme.colorScheme.primary, shape) else base).padding(8.dp)) {
        GlideImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            TextButton(onClick = onAdd, enabled = !disabled) { Text(description, color = Color.Unspecified) }
        }
    }
}
