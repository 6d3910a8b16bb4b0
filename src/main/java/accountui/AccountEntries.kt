package accountui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The account's entries, each opened by a click; a progress indicator while loading. */
@Composable
fun AccountEntries(entries: List<String>, onClick: (String) -> Unit, loading: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        if (loading) CircularProgressIndicator(Modifier.padding(20.dp))
        entries.forEach { entry ->
            Text(entry, Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(horizontal = 20.dp, vertical = 12.dp))
        }
    }
}
