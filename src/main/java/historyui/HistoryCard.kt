package historyui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.ComponentKit
import history.HistoryEntry
import styles.CardStyle

/** A history entry's card: title and subtitle, opening the entry when clicked. */
@Composable
fun HistoryCard(entry: HistoryEntry, onClick: () -> Unit, style: CardStyle, kit: ComponentKit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = style.padding.dp, vertical = 10.dp)) {
        Text(entry.title, fontWeight = FontWeight.Medium)
        entry.subtitle?.let { Text(it) }
    }
}
