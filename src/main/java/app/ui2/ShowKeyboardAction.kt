package app.ui2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextInputService

// Focuses the field and shows the software keyboard if an input session is active.
class ShowKeyboardAction(
    val focusRequester: FocusRequester,
    val textInputService: TextInputService?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Both kinds behave the same.
        focusRequester.requestFocus()
        // With no text input service, only focus is requested and no keyboard is shown.
        textInputService?.showSoftwareKeyboard()
    }
}
