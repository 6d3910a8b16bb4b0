package app.util

import androidx.compose.runtime.Composable
import app.ui.menu.showLogoutConfirmDialog
import com.fastrunkitchen.R

/**
 * Asks whether to delete the account: [onConfirm] deletes it, [onDismiss] keeps it. It is the
 * logout confirmation (app.ui.menu.showLogoutConfirmDialog) under its own title.
 */
@Composable
fun DeleteAccountDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    showLogoutConfirmDialog(onConfirm, onDismiss, R.string.delete_account)
}
