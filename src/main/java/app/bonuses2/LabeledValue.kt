package app.bonuses2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A bonus detail: its [name] over its value [label]. */
@Composable
fun LabeledValue(scope: ColumnScope, name: String, label: String) {
    Text(name, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    Text(label, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.titleMedium)
}

/** A bonus detail on one line: [name] at the start, its value [label] after it. */
@Composable
fun LabeledValueRow(scope: ColumnScope, name: String, label: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}
