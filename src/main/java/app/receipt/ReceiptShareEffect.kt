package app.receipt

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.receipts3.ReceiptsScreenActions
import app.receipts3.ShareFailure
import app.receipts3.ShareReceipt

// Handles the current receipts screen action from the screen's effect coroutine.
internal fun ReceiptShareEffect(
    state: State<ReceiptsScreenActions?>,
    context: Context,
    onFailure: () -> Unit,
) {
    // A null action, or any subtype not listed below, matches no branch and does nothing.
    when (val value = state.value) {
        is ShareReceipt -> {
            // Errors from parsing or launching are caught here and reported through onFailure.
            try {
                val uri = Uri.parse(value.url)
                // ACTION_VIEW hands the URL to whichever app handles its scheme.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                ContextCompat.startActivity(context, intent, null)
            } catch (e: Exception) {
                onFailure.invoke()
            }
        }
        is ShareFailure -> onFailure.invoke()
    }
}
