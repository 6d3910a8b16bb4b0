/*
 * Reacts to the current bottom sheet event held in a Compose State by hiding or showing a modal
 * sheet, opening a share chooser, or copying text with a toast. Each call reads the state once and
 * handles at most one event type. It must run in a coroutine because hiding and showing the sheet
 * suspend.
 */
package app.bonuses2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bonuses3.BottomSheetEvent
import app.bonuses3.CloseBottomSheetEvent
import app.bonuses3.CopyTextAction
import app.bonuses3.OpenBottomSheetEvent
import app.bonuses3.ShareTextAction
import com.fastrunkitchen.R
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.AnnotatedString

class PromoEventEffect(
    val hostView: SoftwareKeyboardController?,
    val hostState: ModalBottomSheetState,
    val context: Context,
    val clipboard: ClipboardManager,
    val eventState: State<BottomSheetEvent>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The state is read once into a local, so every check below sees the same event even if
        // the state changes while a sheet animation suspends.
        val value: BottomSheetEvent = eventState.value
        if (value is CloseBottomSheetEvent) {
            // The keyboard controller is nullable, so the keyboard is hidden only when one exists,
            // and this happens before the sheet starts moving.
            if (hostView != null) {
                hostView.hide()
            }
            // This suspends until the sheet is hidden, and the return then keeps the later checks
            // from running.
            hostState.hide()
            return
        }
        if (value is OpenBottomSheetEvent) {
            if (hostView != null) {
                hostView.hide()
            }
            hostState.show()
            return
        }
        if (value is ShareTextAction) {
            // Builds a standard send intent with the app name as subject and the event text as
            // plain text, then wraps it in a chooser so the user picks the target app.
            val intent = Intent()
            intent.setAction("android.intent.action.SEND")
            intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.app_name))
            intent.putExtra("android.intent.extra.TEXT", value.text)
            intent.setType("text/plain")
            this.context.startActivity(
                Intent.createChooser(
                    intent,
                    ""
                )
            )
            return
        }
        // Copy events put the text on the clipboard as an AnnotatedString and then show a short
        // toast. Any other event type falls through and does nothing.
        if (value is CopyTextAction) {
            val annotatedText = AnnotatedString(value.text)
            this.clipboard.setText(annotatedText)
            val string = this.context.getString(R.string.promocode_copied)
            Toast.makeText(this.context, string, Toast.LENGTH_SHORT).show()
        }
    }
}
