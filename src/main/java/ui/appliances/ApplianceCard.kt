package ui.appliances

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * An appliance row: the image at [image], the [title] and the [count] taken, with "+" calling
 * [onAdd] and, when given, "−" calling [onRemove].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ApplianceCard(image: String, count: Int, title: String, onAdd: () -> Unit, onRemove: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        GlideImage(model = image, contentDescription = title, modifier = Modifier.size(48.dp))
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(title, fontSize = 16.sp)
        }
        if (onRemove != null) {
            TextButton(onClick = onRemove) { Text("−") }
        }
        Text("$count", fontSize = 16.sp)
        TextButton(onClick = onAdd) { Text("+") }
    }
}
