package feedback.ui.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.collections.immutable.ImmutableList

/**
 * A card with [title], [description] and its [items] listed under them, the image at [imageUrl]
 * (when given) at its end and an optional [content] slot below; a tap on it calls [onClick].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InfoCard(
    title: String,
    description: String,
    items: ImmutableList<String>,
    imageUrl: String?,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(16.dp)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (description.isNotEmpty()) {
                    Text(description, fontSize = 14.sp)
                }
                items.forEach { Text("• $it", fontSize = 14.sp) }
            }
            if (imageUrl != null) {
                GlideImage(
                    model = imageUrl,
                    contentDescription = title,
                    modifier = Modifier.padding(start = 12.dp).size(64.dp).clip(RoundedCornerShape(12.dp)),
                )
            }
        }
        content?.invoke()
    }
}
