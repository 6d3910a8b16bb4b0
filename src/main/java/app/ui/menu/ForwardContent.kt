package app.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The courier's forward notice: how long (minutes) the payment reminder waits, and over how many
 * pages the order goes on.
 */
@Composable
fun ForwardContent(paymentReminderTimeout: Int, pages: Int) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("$paymentReminderTimeout min", style = MaterialTheme.typography.titleMedium)
        Text("$pages", style = MaterialTheme.typography.bodyMedium)
    }
}
