package app.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.payment.Payment
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * The payment ways as rows: icon, title, description and a mark on the selected one. A tap on a
 * row hands its item to [onItemClick].
 */
@Composable
fun renderItemList(items: ItemList<*>, onItemClick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        for (item in items) {
            val way = item as Payment
            Row(
                Modifier.fillMaxWidth().clickable { onItemClick(way) }.padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(way.iconRes), null, Modifier.size(32.dp))
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(way.title, fontSize = 16.sp)
                    val description = way.description
                    if (description != null) {
                        Text(description, fontSize = 13.sp)
                    }
                }
                RadioButton(selected = way.isSelected, onClick = { onItemClick(way) })
            }
        }
    }
}
