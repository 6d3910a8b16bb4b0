package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/**
 * The order chat module's content: a button that opens the menu and one that closes the screen.
 */
@Composable
fun OrderChatActions(openMenu: () -> Unit, closeScreen: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = openMenu, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.order_chat_open_menu))
        }
        TextButton(onClick = closeScreen, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.order_chat_close))
        }
    }
}
