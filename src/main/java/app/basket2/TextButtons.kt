package app.basket2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled block with its [subtitle] and a text button, labelled [title], that runs [action]. */
@Composable
fun TitledTextButton(title: String, subtitle: String, action: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = action) { Text(title) }
    }
}

/** A tappable row: [title] over [subtitle]; a tap runs [action]. */
@Composable
fun TitledTextRow(title: String, subtitle: String, action: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = action).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}
