package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/** A sheet's column: its [title], its [text] and its buttons. */
@Composable
private fun RouteSheet(title: String, text: String?, buttons: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(title)
        text?.let { Text(it) }
        buttons()
    }
}

/** The details of a refused order's notice: the order, which [openOrder] opens, or closing. */
@Composable
fun RefusedNoticeDetailsSheet(orderId: String?, openOrder: (String) -> Unit, onClose: () -> Unit) =
    RouteSheet(stringResource(R.string.refused_notice_title), stringResource(R.string.refused_notice_details_text)) {
        if (orderId != null) {
            TextButton(onClick = { openOrder(orderId) }) { Text(stringResource(R.string.refused_notice_open_order)) }
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }

/** The chat's attachment sheet: a photo, which [openCamera] takes or picks, or closing. */
@Composable
fun ChatSheet(openCamera: () -> Unit, onClose: () -> Unit) =
    RouteSheet(stringResource(R.string.chat_attach), null) {
        TextButton(onClick = openCamera) { Text(stringResource(R.string.chat_attach_photo)) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }

/** The support contacts: the support chat and the orders, or closing. */
@Composable
fun SupportSheet(openChat: () -> Unit, openOrders: () -> Unit, onClose: () -> Unit) =
    RouteSheet(stringResource(R.string.support_sheet_title), stringResource(R.string.support_sheet_text)) {
        TextButton(onClick = openChat) { Text(stringResource(R.string.chat_sheet_open)) }
        TextButton(onClick = openOrders) { Text(stringResource(R.string.support_sheet_orders)) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }

/** A confirmation: yes runs [onConfirm], no [onDismiss]. */
@Composable
fun ConfirmSheet(onConfirm: () -> Unit, onDismiss: () -> Unit) =
    RouteSheet(stringResource(R.string.confirm_sheet_title), null) {
        TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) }
    }
