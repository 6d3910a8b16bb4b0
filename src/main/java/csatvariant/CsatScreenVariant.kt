package csatvariant

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/** The survey's thanks: the image from [icons], the [title] and the button [feedback], which closes it ([back]). */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CsatScreenVariant(icons: String, feedback: String, title: String, back: () -> Unit) {
    BackHandler(onBack = back)
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        if (icons.isNotEmpty()) {
            GlideImage(model = icons, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp))
        }
        Text(title)
        TextButton(onClick = back) { Text(feedback) }
    }
}
