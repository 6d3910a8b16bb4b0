package app.ui.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A numbered list item: its position ([index] + 1) over its [text], across the list's width. */
@Composable
fun LazyIndexedItem(index: Int, state: LazyItemScope, text: String) {
    with(state) {
        Text(
            "${index + 1}. $text",
            Modifier.fillParentMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** A numbered list row: its position ([index] + 1) at the start, then its [text]. */
@Composable
fun LazyIndexedRow(index: Int, state: LazyItemScope, text: String) {
    with(state) {
        Row(Modifier.fillParentMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text("${index + 1}", Modifier.padding(end = 12.dp), style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
