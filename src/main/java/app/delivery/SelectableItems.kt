package app.delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** The delivery options in the column, one row each; a tap selects it ([onSelect]). */
@Composable
fun SelectableItems(scope: ColumnScope, items: ImmutableList<*>, onSelect: (Any?) -> Unit) {
    items.forEachIndexed { index, item ->
        if (index > 0) HorizontalDivider()
        Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(16.dp))
    }
}
