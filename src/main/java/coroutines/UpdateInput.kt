package coroutines

import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.ui.text.input.TextFieldValue as InputValue

suspend fun updateInput(text: String, stateHolder: ObservableValue<InputValue>) {
    // Equal text is left alone, so the current cursor position is kept.
    if (stateHolder.value.text != text) {
        // Cursor placed at the end of the new text
        stateHolder.value = InputValue(text, androidx.compose.ui.text.TextRange(text.length, text.length))
    }
}
