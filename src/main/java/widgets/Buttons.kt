package widgets

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The dialog buttons: the primary one filled, the other outlined. */
object Buttons {
    @Composable
    fun DialogButton(modifier: Modifier, text: String, primary: Boolean, onClick: () -> Any?) {
        if (primary) {
            Button(onClick = { onClick() }, modifier = modifier) { Text(text) }
        } else {
            OutlinedButton(onClick = { onClick() }, modifier = modifier) { Text(text) }
        }
    }
}
