package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.events.DetailOrderScreenState
import com.fastrunkitchen.R

/**
 * The courier order screen's content: a close button ([onClose]), the loaded order's number,
 * address, time and sums (a progress indicator while it loads), a button that opens what is in
 * the order ([onOpen]) and one that confirms ([onConfirm]).
 */
@Composable
fun OrderDetailsContent(
    modifier: Modifier,
    state: DetailOrderScreenState,
    onOpen: () -> Unit,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        val order = state.order
        if (order == null || state.loadingOrderProgress) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        }
        if (order != null) {
            Text("#${order.number}", style = MaterialTheme.typography.headlineSmall)
            Text(order.address, style = MaterialTheme.typography.bodyLarge)
            Text(order.createdAtDisplay, style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.order_status_price, order.amount.toString()), style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(R.string.order_status_delivery_price, order.deliveryPrice.toString()), style = MaterialTheme.typography.bodyMedium)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onOpen, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.order_details_in_order))
                }
                Button(onClick = onConfirm, enabled = !state.cancelOrderProgress, modifier = Modifier.weight(1f)) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
