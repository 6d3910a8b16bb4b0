package feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A feed cell: name, label and the cell's own content below them. */
@Composable
fun FeedCard(
    imageUrl: String?,
    name: String,
    label: String?,
    badge: String?,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier.then(clickModifier).padding(10.dp)) {
        Text(name, fontWeight = FontWeight.Medium)
        listOfNotNull(label, badge).forEach { Text(it) }
        content()
    }
}
