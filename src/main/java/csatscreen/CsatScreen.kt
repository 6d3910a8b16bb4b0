package csatscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R

/**
 * The satisfaction survey's question: its [title], the rating icons from [icons] and the
 * [feedback] it asks for; [back] closes it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CsatScreen(icons: String, feedback: String, title: String, back: () -> Unit) {
    BackHandler(onBack = back)
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(title)
        if (icons.isNotEmpty()) {
            GlideImage(model = icons, contentDescription = null, modifier = Modifier.fillMaxWidth().height(48.dp))
        }
        Text(feedback)
        TextButton(onClick = back) { Text(stringResource(R.string.close)) }
    }
}
