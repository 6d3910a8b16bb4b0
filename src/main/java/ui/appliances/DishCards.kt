package ui.appliances

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/** The dish cards of the expanded dish pager; [cornerRadius] rounds the image. */
class DishCards(private val cornerRadius: Int = 16) {

    /** A dish's image (a tap goes to [onClick]), title, and an add button with its [price]. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun showDishCard(imageUrl: String, price: Int, title: String, onAdd: () -> Unit, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            GlideImage(
                model = imageUrl,
                contentDescription = title,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(cornerRadius.dp))
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Crop,
            )
            Text(title, Modifier.padding(top = 8.dp))
            Button(onClick = onAdd, modifier = Modifier.padding(top = 8.dp)) { Text("+ $price") }
        }
    }
}
