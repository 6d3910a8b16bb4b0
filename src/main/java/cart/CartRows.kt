package cart

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cartmodel.CartItem

/** The cart list's row: title, count and the minus/plus buttons. */
object CartRows {
    @Composable
    fun cartRow(scope: LazyItemScope, item: CartItem, onMinus: (CartItem) -> Unit, onPlus: (CartItem) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.title, Modifier.weight(1f))
            TextButton(onClick = { onMinus(item) }) { Text("-") }
            Text(item.count.toString())
            TextButton(onClick = { onPlus(item) }) { Text("+") }
        }
    }
}
