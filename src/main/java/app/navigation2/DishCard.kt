package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A dish row of the menu lists: title, details and add/remove buttons. */
object DishCard {
    @Composable
    fun dishCard(
        image: String?,
        title: String,
        onAdd: () -> Unit,
        onRemove: () -> Unit,
        onOpen: (() -> Unit)?,
        highlighted: Boolean,
        subtitle: String?,
        firstNumber: Int?,
        secondNumber: Int?,
        primaryInfo: String?,
        secondaryInfo: String?,
        compact: Boolean,
        badge: String?,
        note: String?,
    ) {
        val modifier = if (onOpen != null) Modifier.clickable(onClick = onOpen) else Modifier
        Column(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = if (compact) 4.dp else 10.dp)) {
            Text(title, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium)
            listOfNotNull(subtitle, primaryInfo, secondaryInfo, badge, note, firstNumber?.toString(), secondNumber?.toString())
                .forEach { Text(it) }
            Row {
                TextButton(onClick = onRemove) { Text("-") }
                TextButton(onClick = onAdd) { Text("+") }
            }
        }
    }
}
