package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The registration's address step: confirm the address, or go back. */
class AuthEntry private constructor() {
    @Composable
    fun Content(onConfirm: () -> Unit, onBack: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            TextButton(onClick = onConfirm) { Text("OK") }
            TextButton(onClick = onBack) { Text("<") }
        }
    }

    companion object {
        @JvmField
        val instance = AuthEntry()
    }
}
