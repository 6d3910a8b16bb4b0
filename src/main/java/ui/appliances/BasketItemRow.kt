package ui.appliances

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One basket row: the title with its count, an optional description under it; a tap on the row
 * calls [onSelect], the count button [onAction].
 */
@Composable
fun BasketItemRow(title: String, count: Int, description: String?, onSelect: () -> Unit, onAction: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp)
            if (description != null) {
                Text(description, fontSize = 13.sp)
            }
        }
        TextButton(onClick = onAction) { Text("× $count") }
    }
}
